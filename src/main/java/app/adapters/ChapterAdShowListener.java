/*
 * Finishes a chapter ad started by ItemClickListener. Whether the ad completes or fails, it clears
 * the ready flag, opens the chapter whose index was stored before the show, and requests the next
 * ad.
 */
package app.adapters;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class ChapterAdShowListener implements IUnityAdsShowListener {
    public final ChapterAdapter owner;

    public ChapterAdShowListener(ChapterAdapter chapterAdapter) {
        owner = chapterAdapter;
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        ChapterAdapter adapter = owner;
        // Cleared before the reload so that a tap during the new load opens the chapter directly
        // instead of trying to show an ad that has already been used.
        adapter.adReady = false;
        adapter.openSelectedChapter();
        UnityAds.load(adapter.context.getString(2131951616), adapter.loadListener);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        ChapterAdapter adapter = owner;
        adapter.adReady = false;
        adapter.openSelectedChapter();
        UnityAds.load(adapter.context.getString(2131951616), adapter.loadListener);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }
}

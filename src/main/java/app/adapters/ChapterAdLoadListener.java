/*
 * Records the ad library's load results for a ChapterAdapter in its adReady flag, which
 * ItemClickListener reads to choose between showing an ad and opening the chapter directly.
 */
package app.adapters;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class ChapterAdLoadListener implements IUnityAdsLoadListener {
    public final ChapterAdapter owner;

    public ChapterAdLoadListener(ChapterAdapter chapterAdapter) {
        owner = chapterAdapter;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        owner.adReady = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // With adReady false, a tap opens the chapter without an ad.
        owner.adReady = false;
    }
}

/*
 * Finishes an ad shown for a ContentAdapter. On completion or failure alike, it clears adPending,
 * calls ContentAdapter.openPdf for that adapter, and starts loading the next ad with the adapter's
 * load listener.
 */
package app.adapters;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class SolveAdShowListener implements IUnityAdsShowListener {
    public final ContentAdapter owner;

    public SolveAdShowListener(ContentAdapter solveAdapter) {
        owner = solveAdapter;
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        ContentAdapter adapter = owner;
        // Cleared first so that taps arriving before the next load finishes skip the ad and open
        // the content directly.
        adapter.adPending = false;
        ContentAdapter.openPdf(adapter);
        UnityAds.load(adapter.context.getString(2131951616), (SolveAdLoadListener) adapter.loadListener);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        ContentAdapter adapter = owner;
        adapter.adPending = false;
        ContentAdapter.openPdf(adapter);
        UnityAds.load(adapter.context.getString(2131951616), (SolveAdLoadListener) adapter.loadListener);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }
}

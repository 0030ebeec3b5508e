/*
 * Records ad load results for a ContentAdapter in its adPending flag: true once an ad has loaded,
 * false when a load fails.
 */
package app.adapters;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class SolveAdLoadListener implements IUnityAdsLoadListener {
    public final ContentAdapter owner;

    public SolveAdLoadListener(ContentAdapter solveAdapter) {
        owner = solveAdapter;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        owner.adPending = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        owner.adPending = false;
    }
}

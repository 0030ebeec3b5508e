/*
 * Records Unity Ads load results on a SelectionAdapter. A successful load sets its adReady flag
 * and a failed load clears it, so the flag follows the latest load request.
 */
package app.adapters;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class CategoryAdLoadListener implements IUnityAdsLoadListener {
    public final SelectionAdapter adapter;

    public CategoryAdLoadListener(SelectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        adapter.adReady = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        adapter.adReady = false;
    }
}

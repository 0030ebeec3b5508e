/*
 * Records on a ContentAdapter whether a Unity ad has loaded. A successful load sets adPending to
 * true and a failed load sets it to false. The click handler reads that flag to choose between
 * showing an ad and opening the content straight away.
 */
package app.adapters;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {
    public final ContentAdapter manager;

    public UnityAdLoadListener(ContentAdapter adapter) {
        super();
        this.manager = adapter;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        this.manager.adPending = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        this.manager.adPending = false;
    }
}

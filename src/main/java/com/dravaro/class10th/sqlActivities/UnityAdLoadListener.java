/*
 * Records in QueDetailActivity's initialized flag whether the last Unity Ads load succeeded. A
 * loaded ad sets it true and a failed load sets it false; the placement and error arguments are
 * ignored.
 */
package com.dravaro.class10th.sqlActivities;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {
    public final QueDetailActivity activity;

    public UnityAdLoadListener(final QueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsAdLoaded(String s) {
        this.activity.initialized = true;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s2) {
        this.activity.initialized = false;
    }
}

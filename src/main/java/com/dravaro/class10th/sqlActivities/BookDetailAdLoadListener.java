/*
 * Records in the host's shared initialized flag whether an interstitial ad is ready. Unity Ads
 * calls onUnityAdsAdLoaded on success, which sets the flag true, and onUnityAdsFailedToLoad on
 * failure, which sets it false.
 */
package com.dravaro.class10th.sqlActivities;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class BookDetailAdLoadListener implements IUnityAdsLoadListener {
    public final BookDetailActivity activity;

    public BookDetailAdLoadListener(BookDetailActivity host) {
        this.activity = host;
    }

    @Override
    public final void onUnityAdsAdLoaded(String s) {
        activity.initialized = true;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
        activity.initialized = false;
    }
}

/*
 * Reacts to the end of an interstitial showing, whether it completed or failed. In both cases it
 * clears the host's initialized flag and asks Unity Ads for a fresh load of the same placement,
 * with the host's adListener, so a later show call can find a new ad. Start and click events are
 * ignored.
 */
package com.dravaro.class10th.sqlActivities;

import com.dravaro.class10th.R;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class BookDetailAdShowListener implements IUnityAdsShowListener {
    public final BookDetailActivity activity;

    public BookDetailAdShowListener(BookDetailActivity host) {
        this.activity = host;
    }

    @Override
    public final void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        activity.initialized = false;
        // The flag is cleared before the load starts, so nothing tries to show the spent ad until
        // a load callback sets it true again.
        UnityAds.load(activity.getString(R.string.unity_ads_interstitial), activity.adListener);
    }

    @Override
    public final void onUnityAdsShowStart(String s) {}

    @Override
    public final void onUnityAdsShowClick(String s) {}

    @Override
    public final void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        activity.initialized = false;
        UnityAds.load(activity.getString(R.string.unity_ads_interstitial), activity.adListener);
    }
}

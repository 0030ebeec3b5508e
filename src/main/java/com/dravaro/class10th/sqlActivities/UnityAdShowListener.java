/*
 * Reacts to the end of a Unity Ads show for QueDetailActivity. Whether the ad completed or failed
 * to show, it clears the activity's initialized flag. It then starts a new load with the placement
 * string resource and the activity's adListener, whose callbacks can set the flag again. Click and
 * start events do nothing.
 */
package com.dravaro.class10th.sqlActivities;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdShowListener implements IUnityAdsShowListener {
    public final QueDetailActivity activity;

    public UnityAdShowListener(final QueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsShowClick(final String s) {
    }

    @Override
    public final void onUnityAdsShowComplete(final String s, final UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Cleared first, so the flag stays false while the next load is in progress.
        this.activity.initialized = false;
        // Load the next ad for the same placement
        UnityAds.load(this.activity.getString(2131951616), this.activity.adListener);
    }

    @Override
    public final void onUnityAdsShowFailure(final String s, final UnityAds.UnityAdsShowError unityAdsShowError, final String s2) {
        // Same reset and reload as on completion, so a failed show does not leave the flag set.
        this.activity.initialized = false;
        UnityAds.load(this.activity.getString(2131951616), this.activity.adListener);
    }

    @Override
    public final void onUnityAdsShowStart(final String s) {
    }
}

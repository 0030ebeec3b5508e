/*
 * Reacts to the end of an ad shown on the bookmark screen. Whether the show completes or fails, it
 * clears the activity's adReady flag and starts a fresh load, whose result the activity's load
 * listener reports back.
 */
package com.dravaro.class10th;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class BookmarkAdShowListener implements IUnityAdsShowListener {

    public final BookmarkActivity activity;

    public BookmarkAdShowListener(BookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        activity.adReady = false;
        // Reloading here keeps an ad ready for the next show; the placement id passed to the load
        // comes from a string resource.
        UnityAds.load(activity.getString(2131951616), activity.adLoadListener);
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        activity.adReady = false;
        UnityAds.load(activity.getString(2131951616), activity.adLoadListener);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

}

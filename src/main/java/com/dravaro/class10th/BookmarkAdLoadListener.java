/*
 * Tracks whether a bookmark-screen ad is loaded by writing each Unity Ads load result into the
 * activity's shared adReady flag: true when loaded, false when loading fails.
 */
package com.dravaro.class10th;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class BookmarkAdLoadListener implements IUnityAdsLoadListener {

    public final BookmarkActivity activity;

    public BookmarkAdLoadListener(BookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        activity.adReady = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        activity.adReady = false;
    }
}

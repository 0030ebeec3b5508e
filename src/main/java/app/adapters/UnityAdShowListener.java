/*
 * Handles the end of a Unity ad shown for a ContentAdapter. On failure and on completion alike, it
 * clears adPending, opens the questions screen and starts loading the next ad with the adapter's
 * load listener. Clicks on the ad and the start of playback are ignored.
 */
package app.adapters;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdShowListener implements IUnityAdsShowListener {
    public final ContentAdapter manager;

    public UnityAdShowListener(ContentAdapter adapter) {
        super();
        this.manager = adapter;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // Cleared first, so clicks go straight to content until the new load succeeds and sets it
        // again.
        this.manager.adPending = false;
        this.manager.openQuestions();
        String unitId = this.manager.context.getString(2131951616);
        // loadListener must be a UnityAdLoadListener; the reload's result reaches adPending
        // through it.
        UnityAdLoadListener listener = (UnityAdLoadListener)this.manager.loadListener;
        UnityAds.load(unitId, listener);
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        this.manager.adPending = false;
        this.manager.openQuestions();
        String unitId = this.manager.context.getString(2131951616);
        UnityAdLoadListener listener = (UnityAdLoadListener)this.manager.loadListener;
        UnityAds.load(unitId, listener);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }
}

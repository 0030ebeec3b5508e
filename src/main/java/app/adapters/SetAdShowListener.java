/*
 * Ends an ad shown from a SelectionAdapter in set mode. Completion and failure take the same path:
 * adReady is cleared, and openSet starts the set at the adapter's current position. A new load is
 * then requested with the adapter's own load listener so the flag can become true again. Start and
 * click callbacks do nothing.
 */
package app.adapters;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class SetAdShowListener implements IUnityAdsShowListener {
    public final SelectionAdapter adapter;

    public SetAdShowListener(SelectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        adapter.adReady = false;
        SelectionAdapter.openSet(adapter);

        // Reload the ad for next time
       UnityAds.load(adapter.context.getString(2131951616), (IUnityAdsLoadListener) adapter.loadListener);
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        adapter.adReady = false;
        SelectionAdapter.openSet(adapter);
        UnityAds.load(adapter.context.getString(2131951616), (IUnityAdsLoadListener) adapter.loadListener);
    }

    @Override public void onUnityAdsShowStart(String placementId) {  }
    @Override public void onUnityAdsShowClick(String placementId) {}
}

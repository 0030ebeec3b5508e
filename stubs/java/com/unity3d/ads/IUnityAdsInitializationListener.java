package com.unity3d.ads;

/** Stand-in for the Unity Ads SDK's initialisation callback (see UnityAds). */
public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}

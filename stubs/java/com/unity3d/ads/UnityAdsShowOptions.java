package com.unity3d.ads;

/** Stand-in for the Unity Ads SDK's show options (see UnityAds); it carries no options. */
public final class UnityAdsShowOptions {
}

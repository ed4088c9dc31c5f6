/*
 * Stand-in for Google Play services' in-process ads client API (Play services can't be had here):
 * what the ad client factory asks it to create.
 */
package com.google.android.gms.internal;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzew {
    zzet createBannerAdManager(IObjectWrapper context, zzeg adSize, String adUnitId, zzka listener, int version);

    zzet createSearchAdManager(IObjectWrapper context, zzeg adSize, String adUnitId, int version);

    zzet createInterstitialAdManager(IObjectWrapper context, zzeg adSize, String adUnitId, zzka listener, int version);

    zzer createAdLoaderBuilder(IObjectWrapper context, String adUnitId, zzka listener, int version);

    zzey getMobileAdsSettingsManagerWithClientJarVersion(IObjectWrapper context, int version);

    zzhh createNativeAdViewDelegate(IObjectWrapper primary, IObjectWrapper secondary);

    zznu createRewardedVideoAd(IObjectWrapper context, zzka listener, int version);

    zzlf createInAppPurchaseManager(IObjectWrapper activity);

    zzkz createAdOverlay(IObjectWrapper activity);
}

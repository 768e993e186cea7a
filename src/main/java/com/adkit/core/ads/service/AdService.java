package com.adkit.core.ads.service;

import com.adkit.core.ads.AdLoader;
import com.adkit.core.ads.api.AdLoadCallback2;
import com.adkit.core.ads.api.FeedLoaderFactory;
import com.adkit.core.ads.api.SplashLoaderFactory;

import app.ad.mediation.BannerAd;
import app.ad.mediation.FullScreenAd;
import app.ad.mediation.MediationRequest;
import app.ad.mediation.NativeAd;
import app.ad.mediation.SplashAd;

/**
 * The mediation SDK's service: the network loaders it uses, and the loads of each ad format.
 */
public interface AdService {
    void loadBannerAd(String slotId, boolean skipUnready, MediationRequest request, AdLoadCallback2<NativeAd> callback);

    void registerFeedLoaderFactory(int key, FeedLoaderFactory<?> factory);

    void registerSplashLoaderFactory(int sourceId, SplashLoaderFactory factory);

    void loadRewardAd(String slotId, MediationRequest request, AdLoadCallback2<BannerAd> callback);

    void loadDrawAd(String slotId, boolean skipUnready, MediationRequest request, AdLoadCallback2<SplashAd> callback);

    void loadNativeAd(String slotId, boolean skipUnready, MediationRequest request, AdLoadCallback2<FullScreenAd> callback);

    AdLoader createSplashAd(String placementId);
}

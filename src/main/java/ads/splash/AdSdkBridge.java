/*
 * Implements the ad service by setting up shared SDK state once and then forwarding each call to
 * the shared AdManager. The constructor builds the environment and device info from the first
 * config, then the manager; later bridges reuse both, so their config values are not applied to
 * them. Banner, draw and native loads always pass allowExpired as true.
 */
package ads.splash;

import android.app.Application;

import com.adkit.core.ads.AdLoader;
import com.adkit.core.ads.AdSdkConfig;
import com.adkit.core.ads.api.AdLoadCallback2;
import com.adkit.core.ads.api.FeedLoaderFactory;
import com.adkit.core.ads.api.SplashLoaderFactory;
import app.ad.mediation.BannerAd;
import app.ad.mediation.SplashAd;
import app.ad.mediation.FullScreenAd;
import app.ad.mediation.MediationRequest;
import app.ad.mediation.NativeAd;
import com.adkit.core.ads.service.AdService;
import app.core.CallbackRegistry;
import app.core.DeviceInfoWrapper;
import app.core.Session;
import app.core.SyncToken;
import app.data.SdkEnvImpl;
import ad.ids.AdIdProvider;

public class AdSdkBridge implements AdService {

    public AdManager manager;

    public AdSdkBridge(AdSdkConfig config) {
        Application application = config.application;
        Session session = config.session;
        AdIdProvider aDidProvider = config.idProvider;
        AdUrls urls = config.urls;
        // Without configured URLs the default endpoints are used, each still subject to the
        // baseUrl setting.
        if (urls == null) {
            urls = new AdUrls();
        }
        boolean debugMode = config.debugMode;
        CallbackRegistry callbackRegistry = config.callbackRegistry;
        SyncToken syncToken = config.syncToken;
        // debugEnabled doubles as the one-time guard: the environment and DeviceInfoWrapper are
        // built only while it is false, and before AdManager, whose constructor reads
        // DeviceInfoWrapper.instance.
        if (!DeviceInfoWrapper.debugEnabled) {
            DeviceInfoWrapper.debugEnabled = true;
            SdkEnvImpl.instance = new SdkEnvImpl(application, session, aDidProvider, urls, debugMode, callbackRegistry, syncToken);
            SdkEnvImpl env = SdkEnvImpl.instance;
            DeviceInfoWrapper.instance = new DeviceInfoWrapper(env);
            env.resetState();
        }
        if (!AdManager.initialized) {
            AdManager.initialized = true;
            AdManager.instance = new AdManager(config);
        }
        // Every bridge points at the same manager, whatever config it was given.
        this.manager = AdManager.instance;
    }

    @Override
    public void loadBannerAd(String slotId, boolean skipUnready, MediationRequest mediationRequest, AdLoadCallback2<NativeAd> bannerAdAdLoadCallback2) {
        this.manager.loadBannerAd(slotId, skipUnready, true, mediationRequest, bannerAdAdLoadCallback2);
    }

    @Override
    public void registerFeedLoaderFactory(int key, FeedLoaderFactory<?> feedLoaderFactory) {
        // The factory is invoked once, here, and only the loader it returns is kept under the key.
        this.manager.feedFactories.loaders.put(key, feedLoaderFactory.create());
    }

    @Override
    public void registerSplashLoaderFactory(int sourceId, SplashLoaderFactory splashLoaderFactory) {
        // Unlike feed factories, the splash factory itself is kept; SplashAd.requestAds calls
        // create on it for each candidate whose sourceId matches.
        this.manager.splashFactories.adsBySlot.put(sourceId, splashLoaderFactory);
    }

    @Override
    public void loadRewardAd(String slotId, MediationRequest mediationRequest, AdLoadCallback2<BannerAd> bannerAdAdLoadCallback2) {
        this.manager.loadRewardAd(slotId,mediationRequest,bannerAdAdLoadCallback2);
    }

    @Override
    public void loadDrawAd(String slotId, boolean skipUnready, MediationRequest mediationRequest, AdLoadCallback2<SplashAd> drawAdAdLoadCallback2) {
        this.manager.loadDrawAd(slotId,skipUnready,true,mediationRequest,drawAdAdLoadCallback2);
    }

    @Override
    public void loadNativeAd(String slotId, boolean skipUnready, MediationRequest mediationRequest, AdLoadCallback2<FullScreenAd> fullScreenAdAdLoadCallback2) {
        this.manager.loadNativeAd(slotId,skipUnready,true,mediationRequest,fullScreenAdAdLoadCallback2);
    }

    @Override
    public AdLoader createSplashAd(String placementId) { // 創建SplashAd
        return this.manager.createSplashAd(placementId);
    }
}

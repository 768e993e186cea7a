/*
 * Holds the shared ad state: a splash factory registry, a plan source, a feed loader store, four
 * typed loader caches and three helper objects. AdSdkBridge creates the shared instance. Each load
 * method stamps a load mode on the request and hands it to the loader that the matching cache
 * returns for the slot id. SplashAd reads the plan source and the splash factory registry through
 * the static instance.
 */
package ads.splash;

import com.adkit.core.ads.AdLoader;
import com.adkit.core.ads.AdSdkConfig;
import com.adkit.core.ads.api.AdLoadCallback2;
import com.adkit.core.ads.filter.ClickHelper;
import com.adkit.core.ads.filter.KeyMapper;
import com.adkit.core.ads.filter.PolicyFilter;
import app.ad.mediation.AdCache;
import app.ad.mediation.AdSparseHolder;
import app.ad.mediation.BannerAd;
import app.ad.mediation.SplashAd;
import app.ad.mediation.FullScreenAd;
import app.ad.mediation.AdDataBean;
import app.ad.mediation.MediationLoader;
import app.ad.mediation.MediationRequest;
import app.ad.mediation.NativeAd;
import com.adkit.core.ads.plan.AdPlanManager;
import com.adkit.core.ads.plan.PlanSyncer;
import app.core.DeviceInfoWrapper;

import java.util.HashMap;

public class AdManager {

    /**
     * Set together with instance by AdSdkBridge, so only the first bridge builds the manager.
     */
    public static boolean initialized;
    public static AdManager instance;

    public final AdSparseHolder splashFactories;
    public final AdPlanManager eventTracker;
    public final AdDataBean feedFactories;
    /**
     * Each cache is built with the same number that its load method writes into
     * mediationRequest.loadMode.
     */
    public final AdCache<FullScreenAd> nativeLoaders = new AdCache(2);
    public final AdCache<NativeAd> bannerLoaders = new AdCache(1);
    public final AdCache<BannerAd> rewardLoaders = new AdCache(4);
    public final AdCache<SplashAd> drawLoaders = new AdCache(5);
    public final ClickHelper clickHelper;
    public final KeyMapper exposureHelper;
    public final PolicyFilter conversionHelper;

    public AdManager(AdSdkConfig config) {
        new HashMap();
        // The config is validated before any helper or sync work is started.
        config.validate();
        this.splashFactories = new AdSparseHolder();
        this.eventTracker = new AdPlanManager();
        this.feedFactories = new AdDataBean();
        this.clickHelper = new ClickHelper();
        this.exposureHelper = new KeyMapper();
        this.conversionHelper = new PolicyFilter();
        // Needs DeviceInfoWrapper.instance to be set beforehand, which AdSdkBridge does; on a
        // rooted device the plan syncer is reset before its sync task is scheduled.
        if (DeviceInfoWrapper.instance.isRooted()) {
            PlanSyncer.Holder.INSTANCE.reset();
        }
        PlanSyncer holder = PlanSyncer.Holder.INSTANCE;
        holder.scheduler.schedule(holder.syncTask);
    }

    public void warmUp() {
    }

    /**
     * Returns a proxy; building it already looks up the splash plan for the id, so
     * AdManager.instance must be set.
     */
    public AdLoader createSplashAd(String id) {
        return new SplashAdProxy(id);
    }

    /**
     * Rewards always roll with skipUnready false and allowExpired true; the other kinds take both
     * flags from the caller.
     */
    public void loadRewardAd(String id, MediationRequest mediationRequest, AdLoadCallback2<BannerAd> adLoadCallback2) {
        mediationRequest.loadMode = 4;
        ((MediationLoader) this.rewardLoaders.getOrCreate(id)).roll(false, true, mediationRequest, adLoadCallback2);
    }

    public void loadDrawAd(String id, boolean skipUnready, boolean allowExpired, MediationRequest mediationRequest, AdLoadCallback2<SplashAd> adLoadCallback2) {
        mediationRequest.loadMode = 5;
        ((MediationLoader) this.drawLoaders.getOrCreate(id)).roll(skipUnready, allowExpired, mediationRequest, adLoadCallback2);
    }

    public void loadNativeAd(String id, boolean skipUnready, boolean allowExpired, MediationRequest mediationRequest, AdLoadCallback2<FullScreenAd> adLoadCallback2) {
        mediationRequest.loadMode = 2;
        ((MediationLoader) this.nativeLoaders.getOrCreate(id)).roll(skipUnready, allowExpired, mediationRequest, adLoadCallback2);
    }

    public void loadBannerAd(String id, boolean skipUnready, boolean allowExpired, MediationRequest mediationRequest, AdLoadCallback2<NativeAd> adLoadCallback2) {
        mediationRequest.loadMode = 1;
        ((MediationLoader) this.bannerLoaders.getOrCreate(id)).roll(skipUnready, allowExpired, mediationRequest, adLoadCallback2);
    }
}

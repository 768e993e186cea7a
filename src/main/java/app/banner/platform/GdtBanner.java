/*
 * Banner channel that keeps one preloaded banner view per placement id, so a request can be shown
 * straight from the cache while the next one loads. loadAd takes a cached view, destroys the one
 * shown before, attaches the new one through BannerManager, reports the show and calls
 * createBanner to preload a replacement. With nothing cached, it sets loadPending and lets
 * createBanner start a view and call loadAd again. AdListener instances tie SDK callbacks back to
 * this object: closing dismisses the banner, a click is reported, and a failed load is reported
 * and drops the view from the cache.
 */
package app.banner.platform;

import android.app.Activity;
import android.util.Log;

import app.banner.AbstractBanner;
import app.banner.BannerManager;
import app.game.GameConfig;
import app.game.ad.AdHost;

import com.dortetix.h5game.MainActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class GdtBanner extends AbstractBanner {
    /**
     * Views created but not yet shown, at most one per placement id; loadAd removes an entry when
     * it shows it.
     */
    public Map<String, UnifiedBannerView> cachedViews;
    public UnifiedBannerView bannerView;
    public String logTag = "GDT_Banner";

    public GdtBanner(int channel) {
        super(channel);
        this.cachedViews = new HashMap<String, UnifiedBannerView>();
    }

    public static  ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void loadAd(String placementId) {
        if (PatchProxy.proxy(new Object[]{placementId}, this, changeQuickRedirect, false, 1029, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        UnifiedBannerView bannerView = cachedViews.get(placementId);
        if(bannerView ==null) {
            this.loadPending = true;
            // Example of a first request for id P: createBanner caches a new view for P and, since
            // loadPending is true, calls loadAd again. That call now finds the view, attaches it
            // while its ad is still loading, clears loadPending and preloads a second view for P.
            this.createBanner(placementId);
        } else {
            if (this.bannerView != null) {
                this.bannerView.destroy();
            }
            this.bannerView = this.cachedViews.remove(placementId);
            BannerManager.attach(this.bannerView);
            this.loadPending = false;
            this.createBanner(placementId);
            this.reportShow();
        }
    }
    public class AdListener implements UnifiedBannerADListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String placementId;
        private UnifiedBannerView view;
        @Override
        public void onADReceive() {
        }

        @Override
        public void onADExposure() {
        }

        @Override
        public void onADClosed() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1032, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            BannerManager.dismiss();
        }

        @Override
        public void onADClicked() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1033, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            GdtBanner.this.reportClick();
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onADOpenOverlay() {
        }

        @Override
        public void onADCloseOverlay() {
        }

        @Override
        public void onNoAD(AdError adError) {
            if (PatchProxy.proxy(new Object[]{adError}, this, changeQuickRedirect, false, 1031, new Class[]{AdError.class}, Void.TYPE).isSupported) {
                return;
            }
            String errMsg = adError.getErrorMsg();
            Log.e(GdtBanner.this.logTag, errMsg);
            GdtBanner.this.reportError(errMsg);
            // Only a view still waiting in the cache is dropped; if the failing view was already
            // taken for display, it stays attached.
            if (GdtBanner.this.cachedViews.get(this.placementId) == this.view) {
                GdtBanner.this.cachedViews.remove(this.placementId);
                this.view.destroy();
            }
        }
    }

    public void createBanner(String placementId) {
        if (PatchProxy.proxy(new Object[]{placementId}, this, changeQuickRedirect, false, 1028, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        UnifiedBannerView bannerView = cachedViews.get(placementId);
        if (bannerView == null) {
            AdListener listener = new AdListener();
            UnifiedBannerView bv = new UnifiedBannerView((Activity) MainActivity.instance,GameConfig.platform2AppId,
                 placementId,listener);
            listener.placementId = placementId;
            listener.view = bv;
            // Places the view's top at container height minus width/6.4; a 1080 by 1920 container
            // gives 1920 − 168.75 = 1751.25.
            bv.setY(AdHost.container.getHeight()-AdHost.container.getWidth()/6.4f);

            this.cachedViews.put(placementId,bv);

            bv.setRefresh(0);
            // 加载广告
            bv.loadAD();
        }
        // When loadAd itself asked for the preload, loadPending is already false here, which stops
        // the recursion after one extra view.
        if (this.loadPending) {
            this.loadAd(placementId);
        }
    }

    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1030, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.bannerView != null) {
            this.bannerView.destroy();
            this.bannerView = null;
        }
    }
}

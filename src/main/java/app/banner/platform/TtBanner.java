/*
 * Banner channel that keeps one loaded express ad per placement id and shows it on request while
 * preloading the next. loadAd with a cached ad destroys the ad shown before, takes the cached one,
 * gives it a fresh ExpressListener and renders it, then calls createBanner to request a
 * replacement. With nothing cached, it sets loadPending and requests one. LoadListener answers
 * createBanner's request: it caches the first ad and, while loadPending is set, calls loadAd again
 * so the ad is shown as soon as it arrives. ExpressListener attaches a rendered view only while
 * BannerManager.visible is true, and dismisses on a render failure.
 */
package app.banner.platform;

import android.util.Log;
import android.view.View;

import app.banner.AbstractBanner;
import app.banner.BannerManager;
import app.game.ad.AdHost;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TtBanner  extends AbstractBanner {
    public TTNativeExpressAd bannerAd;
    public Map<String, TTNativeExpressAd> cachedAds;
    public String logTag = "TT_Banner";
    public static ChangeQuickRedirect changeQuickRedirect;
    public TtBanner(int channel) {
        super(channel);
        this.cachedAds =  new HashMap<String, TTNativeExpressAd>();
    }

    @Override
    public void loadAd(String placementId) {
        if (PatchProxy.proxy(new Object[]{placementId}, this, changeQuickRedirect, false, 1051, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        TTNativeExpressAd bannerAd = this.cachedAds.get(placementId);
        if (bannerAd == null) {
            this.loadPending = true;
            this.createBanner(placementId);
        } else {
            // Releases the previously shown ad before the field is overwritten; otherwise it would
            // be lost without being destroyed.
            this.destroy();
            this.bannerAd = this.cachedAds.remove(placementId);
            this.bannerAd.setExpressInteractionListener(new ExpressListener());
            this.bannerAd.render();
            // Cleared before createBanner, so the preloaded ad is only cached and not shown when
            // it arrives.
            this.loadPending = false;
            this.createBanner(placementId);
        }
    }
    public void createBanner(String str) {
        Object[] objArr = {str};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 1050, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.w(this.logTag, "loadBanner" + str);
        // Asks for a single ad, with accepted express and image sizes of 320 by 80.
        AdSlot slot = new AdSlot.Builder().setCodeId(str).setSupportDeepLink(true).setExpressViewAcceptedSize(320.0f, 80.0f).setImageAcceptedSize(320, 80).setAdCount(1).build();
        AdHost.ttAdNative.loadBannerExpressAd(slot, new TtBanner.LoadListener(str));
    }

    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1052, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
            this.bannerAd = null;
        }
    }
    public class ExpressListener implements TTNativeExpressAd.ExpressAdInteractionListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onAdShow(View view, int i2) {
        }


        @Override
        public void onAdClicked(View view, int i2) {

            if (PatchProxy.proxy(new Object[]{view, new Integer(i2)}, this, changeQuickRedirect, false, 1053, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            TtBanner.this.reportClick();
        }



        @Override
        public void onRenderFail(View view, String str, int i2) {
            if (PatchProxy.proxy(new Object[]{view, str, new Integer(i2)}, this, changeQuickRedirect, false, 1054, new Class[]{View.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            BannerManager.dismiss();
        }

        @Override
        public void onRenderSuccess(View view, float f2, float f3) {
            Object[] objArr = {view, new Float(f2), new Float(f3)};
            if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 1055, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Loading and rendering are asynchronous, so the banner may have been dismissed
            // meanwhile; in that case the view is not attached and dismiss runs again instead.
            if (!BannerManager.visible) {
                BannerManager.dismiss();
                return;
            }
            // The render size f2 by f3 is scaled by AdHost.density. With width 1080, density 3 and
            // f2 = 320, the view is 960 wide and x = (1080 − 960) × 0.5 = 60; f3 = 80 gives y =
            // height − 240.
            int width = AdHost.container.getWidth();
            int height = AdHost.container.getHeight();
            float scale = AdHost.density;
            // Center horizontally and align to the bottom of the container
            view.setX((width - f2 * scale) * 0.5f);
            view.setY(height - f3 * scale);
            BannerManager.attach(view);
            TtBanner.this.reportShow();
        }
    }
    public class LoadListener implements TTAdNative.NativeExpressAdListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String placementId;

        public LoadListener(String placementId) {
            this.placementId = placementId;
        }


        @Override
        public void onError(int i2, String str) {
            Object[] objArr = {new Integer(i2), str};
            if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 1056, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            Log.e(TtBanner.this.logTag, "onError: " + i2 + " | " + str);
            // loadPending is left as it was, so a later successful load for a pending request
            // still shows its ad.
            TtBanner.this.reportError(str);
        }


        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            // A null or empty list is ignored: nothing is cached, no error is reported and
            // loadPending stays set.
            if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 1057, new Class[]{List.class}, Void.TYPE).isSupported && list != null && list.size() != 0) {
                TtBanner.this.cachedAds.put(this.placementId, list.get(0));
                if (TtBanner.this.loadPending) {
                    TtBanner.this.loadAd(this.placementId);
                }
            }
        }
    }

}

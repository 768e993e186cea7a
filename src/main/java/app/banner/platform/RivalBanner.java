/*
 * Banner channel that requests a fresh native banner on every call instead of using a cache, and
 * attaches the view only when the SDK renders it. loadAd removes whatever view BannerManager has
 * attached, creates a NativeBanner with this object as listener, stores it in banners under the
 * placement id and starts the load. As listener, onRender places the view at the bottom of the
 * container, attaches it and reports the show. onClick reports a click, onNoDefaultAd reports an
 * error, and the download, install and load callbacks only log. destroy does nothing, so removing
 * the view is left to BannerManager.
 */
package app.banner.platform;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import app.banner.AbstractBanner;
import app.banner.BannerManager;
import app.game.ad.AdHost;

import com.blast.rival.Rival;
import com.blast.rival.content.NativeBanner;
import com.blast.rival.listener.BannerListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class RivalBanner extends AbstractBanner implements BannerListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String placementId;
    public Map<String, NativeBanner> banners;

    public RivalBanner(int channel) {
        super(channel);
        this.banners = new HashMap<>();
    }

    @Override
    public void loadAd(String placementId) {
        // Remove the banner view currently attached by the manager
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], (Object) null, BannerManager.changeQuickRedirect, true, 1023, new Class[0], Void.TYPE);
        // A BannerManager method body runs inline here under that class's hook id 1023, so when a
        // patch supports that hook the removal is skipped and left to the patch.
        if (!patchProxyResult.isSupported) {
            if (BannerManager.bannerView != null) {
                AdHost.container.removeView(BannerManager.bannerView);
                BannerManager.bannerView = null;
            }
        }

        this.placementId = placementId;

        String placementId2 = this.placementId;
        if (!PatchProxy.proxy(new Object[]{placementId2}, this, changeQuickRedirect, false, 1039, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.placementId = placementId2;
            NativeBanner nativeBanner = new NativeBanner(this.placementId, this, 600, 300);
            nativeBanner.setSizeType("600x90");
            // A second request for the same id replaces the earlier entry, so banners holds only
            // the latest NativeBanner per id.
            this.banners.put(this.placementId, nativeBanner);
            nativeBanner.load();
        }
        Log.i("rival", "on BannerShow:" + this.placementId);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("rival", "banner onClick...");
        reportClick();
    }

    @Override
    public void onDownloadStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1045, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("rival", "banner onClick...");

    }

    @Override
    public void onDownloadSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1046, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("rival", "banner onDownloadSuccess...");

    }

    @Override
    public void onInstallStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1047, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("rival", "banner onInstallStart...");

    }

    @Override
    public void onInstallSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1048, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("rival", "banner onInstallSuccess...");

    }

    @Override
    public void onLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("rival", "banner onLoad...");

    }

    @Override
    public void onNoDefaultAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.i("rival", "banner onNoDefaultAd...");
        // The callback carries no error object, so a fixed text is what reaches the page as the
        // error message.
        reportError("banner onNoDefaultAd...");
    }

    @Override
    public void onRender(View view, int i2, int i3) {
        Object[] objArr = {view, new Integer(i2), new Integer(i3)};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 1042, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Two patch hooks guard this body; if either is supported, the view is neither attached
        // nor reported.
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 1043, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
        } else {
            Log.i("rival", "on BannerRender..." + i2 + "," + i3 + "," + view.getWidth() + "," + view.getHeight());
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) Rival._activity.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
            float f2 = displayMetrics.density;
            // Unlike TtBanner, the height i3 is used as given, unscaled: in a container 1920
            // pixels high, i3 = 300 puts the view's top at 1620.
            view.setY(AdHost.container.getHeight() - (i3));
            BannerManager.attach(view);
            reportShow();
        }

    }


}

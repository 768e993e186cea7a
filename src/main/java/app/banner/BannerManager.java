/*
 * Static record of the banner on screen, shared by all platform classes. attach adds an ad view to
 * AdHost.container and remembers it in bannerView, and dismiss clears visible, removes that view
 * and tears down currentBanner. Platform classes also read and write these fields directly:
 * RivalBanner removes bannerView itself, and TtBanner checks visible before attaching.
 */
package app.banner;

import android.view.View;

import app.game.ad.AdHost;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class BannerManager {
    public static AbstractBanner currentBanner;
    public static int currentType = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Map<Integer, AbstractBanner> bannersByType = new HashMap();
    public static boolean visible = false;
    public static View bannerView;

    public BannerManager() {
    }

    public static View attach(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object)null, changeQuickRedirect, true, 1022, new Class[]{View.class}, View.class);
        if (result.isSupported) {
            return (View)result.result;
        } else {
            AdHost.container.addView(view);
            bannerView = view;
            return view;
        }
    }

    public static void dismiss() {
        if (!PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 1026, new Class[0], Void.TYPE).isSupported) {
            // Cleared first, so a render callback that arrives after the dismissal finds it false
            // and dismisses again instead of attaching.
            visible = false;
            if (bannerView != null) {
                AdHost.container.removeView(bannerView);
                bannerView = null;
            }

            if (currentBanner != null) {
                currentBanner.notifyShown();
                currentBanner.destroy();
                currentBanner = null;
            }

        }
    }
}

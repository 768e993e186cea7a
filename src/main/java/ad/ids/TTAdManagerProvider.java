/*
 * Adapts the shared TTAdManager in the static AdHost.adManager to the AdSdkHolder interface,
 * returning that field's current value on each call.
 */
package ad.ids;

import ads.adapter.AdSdkHolder;
import app.game.ad.AdHost;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.meituan.robust.ChangeQuickRedirect;

public final class TTAdManagerProvider implements AdSdkHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TTAdManagerProvider() {
    }

    @Override
    public TTAdManager getAdManager() {
        return AdHost.adManager;
    }
}

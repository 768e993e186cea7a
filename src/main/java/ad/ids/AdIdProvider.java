/*
 * Supplies ad identifiers. The OAID and AAID are read from ConfigManager string settings, and each
 * of those getters first lets a Robust hot patch supply the answer. The app and slot ids are fixed
 * strings, and all eight reserved ids return null.
 */
package ad.ids;

import android.text.TextUtils;

import app.main.game.config.ConfigManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AdIdProvider  {

    /**
     * Robust hot-patch hook; PatchProxy.proxy reports isSupported only when a patch handles the
     * method, and then the patched result is returned as is.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AdIdProvider() {
    }

    public String getOaid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1355, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String oaid = ConfigManager.getInstance().getString("oaid");
        // An empty setting and the literal "unknown" both mean there is no id, so callers get null
        // instead of a placeholder.
        if (TextUtils.isEmpty(oaid) || oaid.equals("unknown")) {
            return null;
        }
        return oaid;
    }

    public String getAaid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1354, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String aaid = ConfigManager.getInstance().getString("aaid");
        // Same rule as for the OAID: empty or "unknown" gives null.
        if (TextUtils.isEmpty(aaid) || aaid.equals("unknown")) {
            return null;
        }
        return aaid;
    }

    public String getAppId() {
        return "YOUR_APP_ID";
    }

    public String getSlotId() {
        return "YOUR_SLOT_ID";
    }

    public String getReservedId1() {
        return null;
    }

    public String getReservedId2() {
        return null;
    }

    public String getReservedId3() {
        return null;
    }

    public String getReservedId4() {
        return null;
    }

    public String getReservedId5() {
        return null;
    }

    public String getReservedId6() {
        return null;
    }

    public String getReservedId7() {
        return null;
    }

    public String getReservedId8() {
        return null;
    }
}

/*
 * Base for full-screen video ads on one channel. Subclasses implement showAd and report events
 * through the shared callbacks, each of which sends a small JSON message to the page's JavaScript
 * via JsBridge.callJs under the name showFullScreenVideo. parseConfig reads the optional code id
 * for five-second ads from configuration.
 */
package app.ads.fullscreen;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.webview.JsBridge;
import app.common.text.builder.ErrorResultBuilder;

public abstract class FullScreenAd {
    /**
     * Patch hook checked at the start of each method. When PatchProxy.proxy reports the call as
     * supported, the patch handles it and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<String> fiveSecondsAds;

    /**
     * Written into every event message as its channel value.
     */
    public int channel;
    /**
     * Set by a subclass when showAd finds nothing loaded, so that its load callback knows to show
     * the ad on arrival.
     */
    public boolean pendingShow = false;

    public abstract void showAd(String codeId);

    public FullScreenAd(int channel) {
        this.channel = channel;
    }

    public void parseConfig(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 1115, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list is replaced on each call. If the key is missing, getString throws JSONException
        // and nothing is added, so the list ends up empty rather than null.
        this.fiveSecondsAds = new ArrayList<>();
        try {
            String codeId = jSONObject.getString("ad_five_seconds");
            if (codeId != null) {
                this.fiveSecondsAds.add(codeId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With channel 2 the message text is {"msg":"clicked","channel":2}. Status 1 is sent for
        // every event except onError, which sends 0.
        JsBridge.callJs("showFullScreenVideo", 1, ErrorResultBuilder.finish(ErrorResultBuilder.begin("{\"msg\":\"clicked\",\"channel\":"), this.channel, "}"), false);
    }

    public void onError(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 1117, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        JsBridge.callJs("showFullScreenVideo", 0, ErrorResultBuilder.finish(ErrorResultBuilder.beginWith("{\"errMsg\":\"", str, "\",\"channel\":"), this.channel, "}"), false);
    }

    public void onClose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1119, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the close event passes true as the last callJs argument.
        JsBridge.callJs("showFullScreenVideo", 1, ErrorResultBuilder.finish(ErrorResultBuilder.begin("{\"msg\":\"close\",\"channel\":"), this.channel, "}"), true);
    }

    public void onSkip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1120, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        JsBridge.callJs("showFullScreenVideo", 1, ErrorResultBuilder.finish(ErrorResultBuilder.begin("{\"msg\":\"skip\",\"channel\":"), this.channel, "}"), false);
    }

    public void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1121, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        JsBridge.callJs("showFullScreenVideo", 1, ErrorResultBuilder.finish(ErrorResultBuilder.begin("{\"msg\":\"complete\",\"channel\":"), this.channel, "}"), false);
    }
}

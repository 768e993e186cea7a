/*
 * Shared base for one banner ad channel. It holds the channel number and the loadPending flag that
 * subclasses use while an ad is still loading, and it sends results back to the web page through
 * JsBridge. Subclasses supply loadAd and destroy. reportShow and reportClick call the JS
 * "showBanner" handler with status 1 and reportError with status 0, each with a JSON payload that
 * carries the channel. Each concrete method except the constructor first offers the call to
 * PatchProxy and skips its own body when a patch handles it.
 */
package app.banner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.common.text.builder.ErrorResultBuilder;
import app.webview.JsBridge;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractBanner {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<String> bannerTexts;
    public int channel;
    /**
     * Set by a subclass when a load is asked for before a ready ad exists, so its load callback
     * knows to show the ad once it arrives.
     */
    public boolean loadPending = false;

    public AbstractBanner(int channel){
        this.channel = channel;
    }

    public void parseBanners(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 1017, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh list on each call, so a failed parse leaves it empty rather than still holding
        // the previous banner text.
        this.bannerTexts = new ArrayList<>();
        try {
            String banner = jsonObject.getString("banner");
            if (banner != null) {
                this.bannerTexts.add(banner);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void notifyShown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1021, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        JsBridge.sendEvent("showBanner");
    }
    public abstract void loadAd(String placementId);
    public void reportShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The payload pieces are the text {"msg":"show","channel": followed by the channel number
        // and a closing brace.
        JsBridge.callJs("showBanner", 1, ErrorResultBuilder.finish(ErrorResultBuilder.begin("{\"msg\":\"show\",\"channel\":"), this.channel, "}"), false);
    }

    public abstract void destroy();

    public void reportClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1018, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        JsBridge.callJs("showBanner", 1, ErrorResultBuilder.finish(ErrorResultBuilder.begin("{\"msg\":\"clicked\",\"channel\":"), this.channel, "}"), false);
    }

    /**
     * String.valueOf turns a null message into the text "null" before quoting, so the payload
     * stays valid JSON.
     */
    public void reportError(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 1019, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The message is quoted so that quotes or backslashes in it keep the JSON valid
        JsBridge.callJs("showBanner", 0, ErrorResultBuilder.finish(ErrorResultBuilder.beginWith("{\"errMsg\":", JSONObject.quote(String.valueOf(str)), ",\"channel\":"), this.channel, "}"), false);
    }
}

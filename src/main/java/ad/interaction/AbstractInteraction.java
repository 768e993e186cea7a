/*
 * Base class for interstitial ad wrappers. Each subclass implements showAd for a slot id. The
 * shared notify methods report ad events to JavaScript through JsBridge.callJs under the name
 * "showInteraction", and each JSON payload carries this instance's channel.
 */
package ad.interaction;

import app.common.text.builder.ErrorResultBuilder;
import app.webview.JsBridge;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractInteraction {
    public boolean showPending = false;
    public ArrayList<String> screens;
    public int channel;

    public AbstractInteraction(int channel) {
        this.channel = channel;
    }

    /**
     * Builds a new list on every call. If the "screen" key is missing, the JSONException is caught
     * and printed, and screens stays empty.
     */
    public void parseScreen(JSONObject jsonObject) {
        screens = new ArrayList<>();
        try {
            String screen = jsonObject.getString("screen");
            if (screen != null) {
                screens.add(screen);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public abstract void showAd(String slot);

    //通知Js广告展示被点击
    public void notifyClicked() {
        JsBridge.callJs("showInteraction", 1, ErrorResultBuilder.finish(ErrorResultBuilder.begin("{\"msg\":\"clicked\",\"channel\":"), channel, "}"), false);
    }

    //通知Js展示的广告失败了
    public void notifyError(String msg) {
        // Error reports pass 0 as the second argument, where the other notifications pass 1. The
        // message text is placed inside the errMsg string value.
        JsBridge.callJs("showInteraction", 0, ErrorResultBuilder.finish(ErrorResultBuilder.beginWith("{\"errMsg\":\"", msg, "\",\"channel\":"), channel, "}"), false);
    }

    public void notifyShow() {
        JsBridge.callJs("showInteraction", 1, ErrorResultBuilder.finish(ErrorResultBuilder.begin("{\"msg\":\"show\",\"channel\":"), channel, "}"), false);
    }

    public void notifyClose() {
        // Close is the only notification that passes true as the last argument.
        JsBridge.callJs("showInteraction", 1, ErrorResultBuilder.finish(ErrorResultBuilder.begin("{\"msg\":\"close\",\"channel\":"), channel, "}"), true);
    }

}

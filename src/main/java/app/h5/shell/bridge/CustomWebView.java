package app.h5.shell.bridge;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * X5 WebView with the Java side of the page bridge. The page (WebJSBridge.js) sends each message
 * as a navigation to SCHEME + the URL-encoded JSON {handlerName, data, callbackId}, which
 * BaseWebViewClient hands to handleMessage. Answers go back with
 * WebJSBridge._handleMessageFromNative({responseId, responseData}), run on the UI thread.
 */
public class CustomWebView extends WebView {
    public static final String SCHEME = "webjsbridge://message/";

    private final HashMap<String, BaseJsHandler> handlers = new HashMap<>();
    private BaseJsHandler defaultHandler;

    public CustomWebView(Activity activity) {
        super(activity);
    }

    public void registerHandler(String handlerName, BaseJsHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BaseJsHandler handler) {
        defaultHandler = handler;
    }

    public void handleMessage(String url) {
        try {
            JSONObject message = new JSONObject(Uri.decode(url.substring(SCHEME.length())));
            String handlerName = message.optString("handlerName", null);
            BaseJsHandler handler = handlerName == null ? null : handlers.get(handlerName);
            if (handler == null) handler = defaultHandler;
            if (handler == null) return;
            handler.onMessage(message.isNull("data") ? null : message.get("data").toString(),
                    new JsMessage(this, message.optString("callbackId", null)));
        } catch (JSONException e) {
            Log.e("CustomWebView", "bad bridge message: " + url, e);
        }
    }

    public void sendResponse(String callbackId, String data) {
        JSONObject response = new JSONObject();
        try {
            response.put("responseId", callbackId);
            response.put("responseData", data);
        } catch (JSONException e) {
            return;
        }
        final String js = "WebJSBridge._handleMessageFromNative(" + response + ");";
        post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(js, null);
            }
        });
    }
}

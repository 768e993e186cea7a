package app.webview;

import app.h5.shell.bridge.JsMessage;

import java.util.HashMap;

/**
 * Answers the page. Each page handler keeps the page's message here under the handler's name;
 * callJs answers it with {"code":code,"data":json} and lets it go with the
 * last answer. With no kept message the answer is dropped.
 */
public class JsBridge {
    private static final HashMap<String, JsMessage> callbacks = new HashMap<>();

    public static synchronized void keep(String handler, JsMessage jm) {
        callbacks.put(handler, jm);
    }

    /** Lets the kept message go, unanswered. */
    public static synchronized void sendEvent(String handler) {
        callbacks.remove(handler);
    }

    public static synchronized void callJs(String handler, int code, String json, boolean last) {
        JsMessage jm = last ? callbacks.remove(handler) : callbacks.get(handler);
        if (jm == null) return;
        jm.callback("{\"code\":" + code + ",\"data\":" + json + "}");
    }
}

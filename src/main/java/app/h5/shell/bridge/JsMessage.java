package app.h5.shell.bridge;

/**
 * One message from the page, kept so that its callback can be answered later, as often as needed.
 * A message sent without a callback has no callbackId, and answers to it are dropped.
 */
public class JsMessage {
    private final CustomWebView webView;
    private final String callbackId;

    public JsMessage(CustomWebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    public void callback(String data) {
        if (callbackId == null) return;
        webView.sendResponse(callbackId, data);
    }
}

package app.h5.shell.bridge;

/**
 * A handler for messages that the page sends through WebJSBridge.js. data is the page's data as
 * sent (JSON text, or null); jm answers the page's callback.
 */
public abstract class BaseJsHandler {

    public abstract void onMessage(String data, JsMessage jm);
}

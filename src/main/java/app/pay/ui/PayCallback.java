package app.pay.ui;

/**
 * An empty type. PayManager casts it to WechatPayResultHandler before calling it.
 */
public interface PayCallback {
}

/*
 * Declares the contract for a payment flow: set up, start a payment from an Activity with a
 * PayListener, take a result as a URI plus data, cancel or release, and report the listener and an
 * integer state.
 */
package app.login.web;

import android.app.Activity;

import sdk.core.login.callback.PayListener;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class PayProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One PaySdk, created when the class loads and shared by every subclass through this static
     * field.
     */
    public static PaySdk sdk = new PaySdk();

    public abstract void init();

    /**
     * @param activity 被拉起的activity
     * @param listener 支付监听回调
     */
    public abstract void startPay(Activity activity, PayListener listener);

    public abstract void onResult(String uri, String data);

    public abstract void release();

    public abstract void cancel();

    public abstract PayListener getListener();

    public abstract int getState();
}

/*
 * Receives the outcome of an app version check and, unless the result is 3, resumes payment
 * through PaySdk.startAfterVersionCheck. The activity and listener captured by the constructor are
 * passed on unchanged, so they must be the ones the pay flow started with.
 */
package app.login.web;

import android.app.Activity;

import sdk.core.login.callback.PayListener;
import app.pay.web.listener.VersionCheckListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VersionCheckCallback implements VersionCheckListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PaySdk sdk;
    public Activity activity;
    public PayListener listener;

    public VersionCheckCallback(PaySdk paySdk, Activity activity, PayListener payListener) {
        this.sdk = paySdk;
        this.activity = activity;
        this.listener = payListener;
    }

    @Override
    public void onCheckResult(int i) {
        // When a Robust hot patch handles this call, the flow is not resumed here.
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 373,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        new StringBuilder("checkAppVersion callback = ").append(i);
        // Result 3 stops the flow; any other result continues it
        if (i != 3) {
            sdk.startAfterVersionCheck(activity, listener);
        }
    }
}

/*
 * Runs a one-minute countdown for a MainPayActivity and, when it ends, asks that activity to query
 * the payment result unless the static MainPayActivity.isDestroyed flag is set. Each callback
 * first offers the call to Robust's PatchProxy and returns early when a registered patch handles
 * it.
 */
package app.pay.ui;

import android.os.CountDownTimer;

import com.dortetix.payActivity.MainPayActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayCountdownTimer extends CountDownTimer {
    /**
     * Patch变更引用
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public MainPayActivity activity;

    @Override
    public final void onFinish() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1864, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // The flag is static, so it reflects MainPayActivity as a class rather than this timer's
        // activity.
        if (!MainPayActivity.isDestroyed) {
            this.activity.queryPayResult();
        }
    }

    public PayCountdownTimer(MainPayActivity activity) {
        // 60000 ms total with a 1000 ms interval gives about one onTick per second for a minute
        // before onFinish.
        super(60000L, 1000L);
        this.activity = activity;

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if(PatchProxy.proxy(new Object[]{millisUntilFinished}, this, changeQuickRedirect, false, 1865, new Class[]{long.class}, Void.TYPE).isSupported) {
            return;
        }
        new StringBuilder(" onTick").append(millisUntilFinished);
    }
}

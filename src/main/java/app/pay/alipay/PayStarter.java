package app.pay.alipay;

import android.app.Activity;
import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;

/** Holds what an Alipay payment reports to: the pay screen's handler and the screen itself. */
public class PayStarter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Handler handler;
    public Activity activity;

    public PayStarter(Handler handler, Activity activity) {
        this.handler = handler;
        this.activity = activity;
    }
}

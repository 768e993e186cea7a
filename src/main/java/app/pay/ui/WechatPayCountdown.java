package app.pay.ui;

import android.os.CountDownTimer;
import android.view.View;

import com.dortetix.payActivity.MainPayActivity;

/**
 * WeChat pay without WeChat installed: the loading strip tells so for three seconds, then hides.
 */
public final class WechatPayCountdown extends CountDownTimer {
    public MainPayActivity activity;

    public WechatPayCountdown(MainPayActivity activity) {
        super(3000L, 1000L);
        this.activity = activity;
        if (activity.payView != null && activity.payView.loadingOverlay != null) {
            activity.payView.setTipText("未检测到微信，请安装微信或更换支付方式");
            activity.payView.loadingOverlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (activity.payView != null && activity.payView.loadingOverlay != null) {
            activity.payView.loadingOverlay.setVisibility(View.GONE);
        }
    }
}

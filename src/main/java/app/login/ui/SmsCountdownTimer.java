package app.login.ui;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import sdk.core.login.util.DensityUtil;

public final class SmsCountdownTimer extends CountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView codeButton;
    public boolean counting = false;

    public SmsCountdownTimer() {
        super(60000L, 1000L);
    }

    public final void startCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 384, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.counting = true;
        start();
        if (this.codeButton != null) {
            this.codeButton.setBackgroundDrawable(ContentPanel.roundedBackground(Color.parseColor("#b6b6b6"), DensityUtil.px(6)));
            this.codeButton.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    public final void bindButton(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 381, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        this.codeButton = textView;
        this.codeButton.setBackgroundDrawable(ContentPanel.roundedBackground(Color.parseColor("#b6b6b6"), DensityUtil.px(6)));
        this.codeButton.setTextColor(Color.parseColor("#ffffff"));
    }

    public final void resetCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 385, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cancel();
        this.counting = false;
        if (this.codeButton != null) {
            this.codeButton.setText("再次发送");
            this.codeButton.setTextColor(Color.parseColor("#ffffff"));
            this.codeButton.setBackgroundDrawable(ContentPanel.roundedBackground(Color.parseColor("#b1a28d"), DensityUtil.px(6)));
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 383, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.codeButton != null) {
            this.codeButton.setText("重发" + (millisUntilFinished / 1000) + "s");
        }
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.codeButton != null) {
            this.codeButton.setText("再次发送");
            this.codeButton.setTextColor(Color.parseColor("#ffffff"));
            this.codeButton.setBackgroundDrawable(ContentPanel.roundedBackground(Color.parseColor("#b1a28d"), DensityUtil.px(6)));
        }
        this.counting = false;
    }
}

/*
 * Send-code handler for PhoneCodePage. It acts on the static timer PhoneCodePage.controller3
 * instead of a page reference, and it ignores its constructor argument.
 */
package app.login.ui;

import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneVerifyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhoneVerifyClickListener(PhoneCodePage phoneCodePage) {
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 462, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        SmsCountdownTimer smsCountdownTimer = PhoneCodePage.controller3;
        // 正在倒计时中点击也不生效
        if (!smsCountdownTimer.counting) {
            smsCountdownTimer.startCountdown();
            // The timer is handed to LoginActivity.pageController before reportLoginInfo runs, and
            // PhoneCodePage.sentCode is the reported value.
            LoginActivity.pageController = PhoneCodePage.controller3;
            LoginActivity.reportLoginInfo(PhoneCodePage.sentCode);
        }
    }
}

package app.login.ui;

import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;

/**
 * The real-name page's "获取验证码": sends the code to the phone being bound, once per countdown.
 */
public final class GetCodeClickListener implements View.OnClickListener {
    public VerifyCodePanel panel;

    public GetCodeClickListener(VerifyCodePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        if (!VerifyCodePanel.countdown.counting) {
            VerifyCodePanel.countdown.startCountdown();
            LoginActivity.pageController = VerifyCodePanel.countdown;
            LoginActivity.loginStep = 5;
            LoginActivity.reportLoginInfo(panel.code);
        }
    }
}

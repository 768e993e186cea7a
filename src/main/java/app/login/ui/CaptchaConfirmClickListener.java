package app.login.ui;

import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaptchaConfirmClickListener
                                              implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	public CaptchaConfirmClickListener(SmsVerifyPage session) {
	}

	@Override
	public final void onClick(View view) {
		if (PatchProxy
				.proxy(new Object[]{view}, this, changeQuickRedirect, false, 546, new Class[]{View.class}, Void.TYPE)
				.isSupported) {
			return;
		}
		SmsCountdownTimer smsCountdownTimer = SmsVerifyPage.controller2;
		// Repeated taps while the countdown runs send nothing.
		if (!smsCountdownTimer.counting) {
			smsCountdownTimer.startCountdown();
			LoginActivity.pageController = SmsVerifyPage.controller2;
			LoginActivity.accountInputField = null;
			LoginActivity.bindAccountName = SmsVerifyPage.sentCode;
			// requestType is set to 4 before reportLoginInfo, and primaryInput is cleared before
			// it.
			LoginActivity.loginStep = 4;
			LoginActivity.reportLoginInfo(SmsVerifyPage.sentCode);
		}
	}
}

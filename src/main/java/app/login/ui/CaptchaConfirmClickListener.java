package app.login.ui;

import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaptchaConfirmClickListener
                                              implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	public CaptchaConfirmClickListener(CaptchaSession session) {
	}

	@Override
	public final void onClick(View view) {
		if (PatchProxy
				.proxy(new Object[]{view}, this, changeQuickRedirect, false, 546, new Class[]{View.class}, Void.TYPE)
				.isSupported) {
			return;
		}
		SmsCountdownTimer smsCountdownTimer = CaptchaSession.timer;
		// Repeated taps while the countdown runs send nothing.
		if (!smsCountdownTimer.running) {
			smsCountdownTimer.startCountdown();
			LoginActivity.sessionCache = CaptchaSession.timer;
			LoginActivity.primaryInput = null;
			LoginActivity.pendingUserName = CaptchaSession.userName;
			// requestType is set to 4 before reportLoginInfo, and primaryInput is cleared before
			// it.
			LoginActivity.requestType = 4;
			LoginActivity.reportLoginInfo(CaptchaSession.userName);
		}
	}
}

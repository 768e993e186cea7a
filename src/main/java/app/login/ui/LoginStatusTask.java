package app.login.ui;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Date;

/**
 * Acts on LoginActivity.loginStatus once the page has been open at least 3000 ms. Any earlier run
 * does nothing.
 */
public final class LoginStatusTask
        implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	public LoginActivity controller;

	public LoginStatusTask(LoginActivity loginActivity) {
		controller = loginActivity;
	}

	@Override
	public final void run() {
		if (PatchProxy
				.proxy(new Object[0], this, changeQuickRedirect, false, 455, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		long ts = ((new Date(System.currentTimeMillis())).getTime() - LoginActivity.welcomeTime.getTime());

		// Nothing to do until three seconds have passed
		if (ts < 3000) {
			return;
		}

		new StringBuilder("set login status 3s mLoginStatus = ").append(LoginActivity.loginStatus);
		// Status 1 becomes 2. Status 3 opens the game home or checks whether login has finished.
		// Status 4 shows page 3 and status 5 shows page 2. Other values are ignored.
		int loginStatus = LoginActivity.loginStatus;
		if (loginStatus != 1) {
			if (loginStatus == 3) {
				if (controller.tryShowGameHome()) {
					LoginActivity.loginPausedForHome = true;
					return;
				}
				controller.checkLoginFinish();
			} else {
				if (loginStatus == 4) {
					controller.showPage(new int[]{3});
					return;
				}
				if (loginStatus == 5) {
					controller.showPage(new int[]{2});
					return;
				}
			}
		} else {
			LoginActivity.loginStatus = 2;
		}
	}
}

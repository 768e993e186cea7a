package app.login.ui;

import android.os.Message;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import sdk.core.login.model.LoginData;

/**
 * Waits for a response callback, then posts message 1 to loginHandler carrying what in arg1 and
 * flag as 1 or 0 in arg2.
 */
public final class LoginMessageThread
                                     extends Thread {
	public static ChangeQuickRedirect changeQuickRedirect;
	public LoginActivity controller;
	public boolean flag;
	public LoginData data;
	public int what;

	public LoginMessageThread(LoginActivity loginActivity, int important, boolean flag, LoginData loginData) {
		controller = loginActivity;
		this.what = important;
		this.flag = flag;
		data = loginData;
	}

	@Override
	public final void run() {
		if (PatchProxy
				.proxy(new Object[0], this, changeQuickRedirect, false, 456, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (controller.callback == null) {
			// Falls back to the last callback LoginActivity kept before waiting.
			controller.callback = LoginActivity.lastCallback;
		}
		// Wait up to about 30 seconds for a callback to be set
		int count = 0;
		while (controller.callback == null) {
			new StringBuilder("mCallbackListener == null, count = ").append(count);
			count++;
			// Breaks after the 31st check, so there are at most 30 one-second sleeps. An interrupt
			// does not end the wait.
			if (count > 30) {
				break;
			}
			try {
				sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// If no callback appeared, nothing is sent.
		if (controller.callback != null) {
			Message message = new Message();
			message.what = 1;
			message.arg1 = what;
			if (flag) {
				message.arg2 = 1;
			} else {
				message.arg2 = 0;
			}
			message.obj = data;
			controller.callbackHandler.sendMessage(message);
		}
	}
}

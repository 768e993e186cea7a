/*
 * Receives messages for the login controller: for what 1 it hands arg1 to
 * LoginActivity.hideLoadingIfCurrent, and it ignores every other what value, as well as obj and
 * arg2.
 */
package app.login.ui;

import android.os.Handler;
import android.os.Message;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Login comm handler: passes arg1 of what=1 messages to the controller's
 * hideLoadingIfCurrent.
 */
public final class MessageHandler extends Handler {
	public static ChangeQuickRedirect changeQuickRedirect;

	public LoginActivity controller;

	public MessageHandler(LoginActivity controller) {
		this.controller = controller;
	}

	@Override
	public final void handleMessage(Message message) {
		if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 453, new Class[]{Message.class}, Void.TYPE).isSupported) {
			return;
		}
		// Case 1 falls through to an empty default, so nothing else runs after the call.
		switch (message.what) {
			case 1:
				controller.hideLoadingIfCurrent(message.arg1);
			default:
		}
	}

}

package app.login.ui;

import android.os.Handler;
import android.os.Message;

import sdk.core.login.model.LoginData;
import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Login callback handler: what=1 goes to the page callback (and, when arg2
 * is 1, the controller is reset and finished), what=2 goes to the alternate
 * callback.
 */
public final class CallbackHandler extends Handler {
	public static ChangeQuickRedirect changeQuickRedirect;

	public LoginActivity controller;

	public CallbackHandler(LoginActivity controller) {
		this.controller = controller;
	}

	@Override
	public final void handleMessage(Message message) {
		if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 451, new Class[]{Message.class}, Void.TYPE).isSupported) {
			return;
		}
		// Any other what value is ignored. obj must be a LoginData or null, or the cast
		// throws.
		switch (message.what) {
			case 2:
				controller.secondaryCallback.onResult(message.arg1, (LoginData) message.obj);
				return;
			case 1:
				controller.callback.onResult(message.arg1, (LoginData) message.obj);
				new StringBuilder("mLocalHandler...... mCallbackListener = ").append(controller.callback);
				// resetAndFinish runs only after the page callback has received the result.
				if (message.arg2 == 1) {
					controller.resetAndFinish();
				}
			default:
		}
	}

}

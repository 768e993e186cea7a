package app.login.ui;

import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reset state click listener: sets {@code loginStatus = 0} and the guest
 * switch flag, asks the controller to go back and clears the pending flag.
 */
public final class ResetStateClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The panel whose controller is used.
	 */
	public ContentPanel panel;

	/**
	 * Creates the listener for the given panel.
	 */
	public ResetStateClickListener(ContentPanel panel) {
		this.panel = panel;
	}

	/**
	 * Handle click on button.
	 *
	 * @param v
	 *            The UI component that was clicked.
	 */
	@Override
	public final void onClick(final View v) {
		// When a Robust patch covers this method, the patch runs instead and the state is left
		// untouched.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 612, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		LoginActivity.loginStatus = 0;
		LoginActivity.welcomeExpired = true;
		// the welcome page's login is given up: its answer no longer matches (LoginHandler, request 3)
		LoginActivity.credentialChangeCount++;
		panel.controller.goBack();
		// Cleared only after goBack returns, so goBack still sees the flag's previous value.
		LoginActivity.loginPausedForHome = false;
	}

}

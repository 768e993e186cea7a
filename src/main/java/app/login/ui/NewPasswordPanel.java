package app.login.ui;

import sdk.core.login.view.NewPasswordLayout;
import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * New password page: enter and confirm a new password. Both inputs are
 * cached in static fields and restored when the page is rebuilt.
 */
public final class NewPasswordPanel extends BasePage {

	public static String newPassword;

	public static ChangeQuickRedirect changeQuickRedirect;

	public static String confirmPassword;

	public NewPasswordLayout ui;

	public NewPasswordPanel(LoginActivity controller) {
		this.controller = controller;
		ui = new NewPasswordLayout();
		LoginActivity loginActivity = this.controller;
		loginActivity.rootLayout.addView(ui.createView(loginActivity, 0));
		ui.confirmButton.setOnClickListener(new ResetPasswordClickListener(this));
		// Each watcher is attached before its field is refilled, so restoring writes the same text
		// back into the static cache. The confirmation refill runs after the new-password one.
		ui.newPasswordInput.addTextChangedListener(new PasswordTextWatcher());
		if (newPassword != null) {
			ui.newPasswordInput.setText(newPassword);
		}
		ui.confirmPasswordInput.addTextChangedListener(new ConfirmTextWatcher());
		if (confirmPassword != null) {
			ui.confirmPasswordInput.setText(confirmPassword);
		}
	}
}

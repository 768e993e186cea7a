package app.login.ui;

import android.view.View;

import app.login.util.ApkUtils;
import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Account-lookup submit click: validate the given account, then prepare the
 * game login with the matching mode or report the account.
 */
public final class FindAccountClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The page this listener reports to.
	 */
	public NameInputPanel page;

	/**
	 * Creates the listener for the given page.
	 */
	public FindAccountClickListener(NameInputPanel page) {
		this.page = page;
	}

	/**
	 * Handle click on button: validate the account, then prepare the game
	 * login with the matching mode (phone check passed: mode 1, e-mail
	 * form: mode 2); any other account is reported with lookup type 2.
	 * Entering the account saved by the change-account page shows page 7.
	 *
	 * @param v
	 *            The UI component that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 507, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}

		String acc = page.panel.accountInput.getText().toString();
		// Anything under six characters is refused. Empty input gets the "enter an account"
		// message and anything else gets the format message.
		if (acc.length() < 6) {
			if (acc.length() == 0) {
				page.panel.accountInput.showError("请输入需要找回密码的账号");
				return;
			}
			page.panel.accountInput.showError("用户名格式不正确");
			return;
		}
		// The phone check comes first, so an account passing it never reaches the e-mail test.
		if (ApkUtils.isPhoneNumber(acc)) {
			if (page.controller.codeLoginPanel == null || CodeLoginPanel.sentPhone == null || !acc.equals(CodeLoginPanel.sentPhone)) {
				page.controller.startPhoneBind(acc, "", 1);
				return;
			}

			page.controller.showPage(new int[]{7});
			return;
		}
		boolean isEmail = !("".equals(acc) || acc.indexOf("@") <= 0 || acc.indexOf("@") > acc.length() - 2 || acc.indexOf(".") <= 0 || acc.indexOf(".") > acc.length() - 2);
		if (isEmail) {
			if (page.controller.codeLoginPanel == null || CodeLoginPanel.sentPhone == null || !acc.equals(CodeLoginPanel.sentPhone)) {
				page.controller.startPhoneBind(acc, "", 2);
				return;
			}

			page.controller.showPage(new int[]{7});
			return;
		}
		// For input that is neither phone nor e-mail, the input field and lookup type 2 are stored
		// before the account is reported.
		LoginActivity.accountInputField = page.panel.accountInput;
		LoginActivity.loginStep = 2;

		LoginActivity.reportLoginInfo(acc);

	}

}

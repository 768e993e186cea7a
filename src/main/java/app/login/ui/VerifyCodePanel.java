package app.login.ui;

import android.graphics.Color;
import android.view.View;

import sdk.core.login.view.VerifyCodeLayout;
import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Verification page: shows the phone, password and code texts, a code
 * input, a get-code button and a submit button. Values are kept in static
 * fields so the page can be rebuilt with them.
 */
public final class VerifyCodePanel extends BasePage {

	public static ChangeQuickRedirect changeQuickRedirect;

	/** Shared countdown bound to the get-code button. */
	public static SmsCountdownTimer countdown;

	/** Prefilled / latest input, retained across sdk cycles. */
	public static String savedPhone;

	public static String savedPassword;

	/** Latest code value, retained across sdk cycles. */
	public static String savedCode;

	/** Set by {@link #enableVerifyMode()}. */
	public boolean verifyMode;

	/** Prefilled / latest input, retained across sdk cycles. */
	public static String savedInput;

	public String phone;

	public String password;

	public String code;

	public VerifyCodeLayout ui;

	/**
	 * Restores happen after the listeners are attached, so refilling the code input also re-caches
	 * it through CodeTextWatcher.
	 */
	public VerifyCodePanel(LoginActivity controller) {
		this.controller = controller;
		ui = new VerifyCodeLayout();
		LoginActivity loginActivity = this.controller;
		loginActivity.rootLayout.addView(ui.createView(loginActivity, 0));
		// One static timer serves every rebuilt page. Each new get-code button is bound to that
		// same timer.
		if (countdown == null) {
			countdown = new SmsCountdownTimer();
		}
		countdown.bindButton(ui.getCodeButton);
		ui.getCodeButton.setOnClickListener(new GetCodeClickListener(this));
		ui.submitButton.setOnClickListener(new SendCodeClickListener(this));
		ui.codeInput.addTextChangedListener(new CodeTextWatcher());
		if (savedPhone != null) {
			setPhone(savedPhone);
		}
		if (savedPassword != null) {
			setPassword(savedPassword);
		}
		if (savedCode != null) {
			setCode(savedCode);
		}
		if (savedInput != null) {
			ui.codeInput.setText(savedInput);
		}
	}

	public final void setPhone(String p) {
		if (PatchProxy.proxy(new Object[]{p}, this, changeQuickRedirect, false, 475, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Both the instance field, read by SendCodeClickListener, and the static, used to prefill
		// the next panel, are updated.
		phone = p;
		savedPhone = phone;
		ui.phoneText.setText(savedPhone);
	}

	public final void setPassword(String p) {
		if (PatchProxy.proxy(new Object[]{p}, this, changeQuickRedirect, false, 476, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		password = p;
		savedPassword = password;
		ui.passwordText.setText(savedPassword);
	}

	public final void setCode(String c) {
		if (PatchProxy.proxy(new Object[]{c}, this, changeQuickRedirect, false, 477, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		code = c;
		savedCode = code;
		ui.codeText.setText(savedCode);
	}

	public final void enableVerifyMode() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 479, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// SendCodeClickListener reads this flag. Once it is set, a typed code is required before
		// submitting, and nothing shown here resets it on this instance.
		verifyMode = true;
		ui.verifyLayout.setVisibility(View.VISIBLE);
		ui.normalLayout.setVisibility(View.GONE);
		ui.submitButton.setText("完成认证");
		ui.submitButton.setTextColor(Color.parseColor("#fbd2ce"));
	}

}

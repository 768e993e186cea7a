/*
 * Validates the account form of a PhoneLoginPage on click and, if both fields pass, asks the
 * page's controller to generate an account with the entered name and password. The username rules
 * run first and stop at the first failure. The password check runs next, and only then is shared
 * LoginActivity state touched and the request sent.
 */
package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.util.ApkUtils;

import com.dortetix.loginsdk.controller.LoginActivity;

import java.util.regex.Pattern;

final public class AccountLoginListener implements View.OnClickListener {
    public PhoneLoginPage panel;

    public AccountLoginListener(PhoneLoginPage panel) {
        this.panel = panel;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    final public void onClick(View view) {
        String password;
        // When PatchProxy reports the call as supported by a redirect held in changeQuickRedirect,
        // the body below is skipped.
        if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 492, new Class[] { View.class },
                Void.TYPE).isSupported) {
            return;
        }
        String username = this.panel.layout.usernameInput.getText().toString();
        password = this.panel.layout.passwordInput.getText().toString();
        // At least 6 characters of letters, digits or underscore, not starting with a digit
        boolean usernameValid = username.length() >= 6;
        usernameValid = usernameValid && Pattern.compile("[a-zA-Z0-9_]+").matcher(username).matches();
        // substring(0, 1) cannot throw here because && skips it once the length check has failed;
        // e.g. "1abcde" passes the first two checks and fails this one, while "ab_123" passes all
        // three.
        usernameValid = usernameValid && !Pattern.compile("[0-9]+").matcher(username.substring(0, 1)).matches();
        if (!usernameValid) {
            this.panel.layout.usernameInput.requestFocus();
            this.panel.layout.usernameInput.showError("用户名须为6~20位数字/字母/下划线");
            return;
        }
        boolean passwordValid = ApkUtils.checkPassword(this.panel.layout.passwordInput, password);
        if (!passwordValid) {
            return;
        }
        // The input views are placed on LoginActivity's static fields and loginInfo is cleared
        // before reqGenerateAccount runs, so the request starts with these views set and the info
        // reset.
        LoginActivity.accountInputField = panel.layout.usernameInput;
        LoginActivity.passwordInputField = panel.layout.passwordInput;
        LoginActivity.loginInfo.reset();
        this.panel.controller.reqGenerateAccount(username, password);
    }
}

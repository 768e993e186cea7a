/*
 * Validates the new-password page on submit and, when the input passes, records the confirm field
 * in LoginActivity.passwordInputField and sends the password to reqAccountBind. The checks run in
 * order: an empty new password, a mismatch with the confirmation, then ApkUtils.checkPassword. The
 * first failure returns without binding.
 */
package app.login.ui;

import android.view.View;

import app.login.util.ApkUtils;
import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Submit new password click: the new password must be entered, match its
 * confirmation and pass the password check before it is bound to the account.
 */
public final class ResetPasswordClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NewPasswordPanel panel;

    public ResetPasswordClickListener(NewPasswordPanel panel) {
        this.panel = panel;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 504, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        String pass = panel.ui.newPasswordInput.getText().toString();
        String confirm = panel.ui.confirmPasswordInput.getText().toString();
        // Only a completely empty field is rejected here, and any other form is left to
        // checkPassword.
        if ("".equals(pass)) {
            panel.ui.newPasswordInput.requestFocus();
            panel.ui.newPasswordInput.showError("请输入新密码");
            return;
        }
        if (!pass.equals(confirm)) {
            panel.ui.confirmPasswordInput.requestFocus();
            panel.ui.confirmPasswordInput.showError("两次输入的密码不一致！");
            return;
        }
        // The confirm field is passed along with the password, and a false result ends the click
        // without binding.
        if (!ApkUtils.checkPassword(panel.ui.confirmPasswordInput, pass)) {
            return;
        }
        NewPasswordPanel current = panel;
        // This field is set before reqAccountBind is called.
        LoginActivity.passwordInputField = current.ui.confirmPasswordInput;
        current.controller.reqAccountBind(pass);
    }

}

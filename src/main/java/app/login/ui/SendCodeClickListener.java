/*
 * Submits the verify page to LoginActivity.reqGameInfo with the login name and the panel's phone
 * and password. In verify mode, which enableVerifyMode sets, a typed code is required and is sent
 * with the panel's code; otherwise both trailing arguments are empty strings.
 */
package app.login.ui;

import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Verify-code submission click: in verify mode it collects the entered code
 * and calls reqGameInfo; otherwise it performs a plain reqGameInfo.
 */
public final class SendCodeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VerifyCodePanel panel;

    public SendCodeClickListener(VerifyCodePanel panel) {
        this.panel = panel;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 481, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        VerifyCodePanel current = panel;
        if (current.verifyMode) {
            String code = current.ui.codeInput.getText().toString();
            // An empty code shows an error on the input and sends nothing, and other lengths are
            // not checked here.
            if (code.length() == 0) {
                panel.ui.codeInput.showError("请输入验证码");
                return;
            }
            // panel.code is the value from setCode, while code is the text just typed.
            LoginActivity.reqGameInfo(LoginActivity.loginInfo.name, panel.phone, panel.password, panel.code, code);
            return;
        }
        LoginActivity.reqGameInfo(LoginActivity.loginInfo.name, current.phone, current.password, "", "");
    }

}

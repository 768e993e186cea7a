package app.login.ui;

import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CodeSubmitListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CodeLoginPanel page;

    public CodeSubmitListener(CodeLoginPanel codeLoginPanel) {
        this.page = codeLoginPanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 501, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.page.panel.codeInput.getText().toString().length() != 6) {
                this.page.panel.codeInput.requestFocus();
                this.page.panel.codeInput.showError("请输入6位验证码");
                return;
            }
            LoginActivity.extraInputField = this.page.panel.codeInput;
            LoginActivity.reportInfo.bindType = "" + 2;
            if ("".equals(LoginActivity.reportInfo.account)) {
                this.page.controller.showPage(8);
                return;
            }
            LoginActivity.loginStep = 2;
            LoginActivity.reqUpdateUserInfo(this.page.panel.codeInput.getText().toString());
        }
    }
}

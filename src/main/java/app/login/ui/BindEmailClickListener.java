package app.login.ui;

import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindEmailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AccountBindPage page;

    public BindEmailClickListener(AccountBindPage accountBindPage) {
        this.page = accountBindPage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 498, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.page.controller.codeLoginPanel != null && CodeLoginPanel.sentPhone != null && AccountBindPage.boundEmail.equals(CodeLoginPanel.sentPhone)) {
            this.page.controller.showPage(7);
            return;
        }
        LoginActivity loginActivity = this.page.controller;
        loginActivity.startPhoneBind(loginActivity.nameInputPanel.panel.accountInput.getText().toString(), AccountBindPage.boundEmail, 2);
    }
}

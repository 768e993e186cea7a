package app.login.ui;

import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.util.ApkUtils;

public final class SubmitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RiskTipPanel panel;

    public SubmitClickListener(RiskTipPanel riskTipPanel) {
        this.panel = riskTipPanel;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 474, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        String account = this.panel.panel.phoneInput.getText().toString();
        if (!ApkUtils.checkInput(this.panel.panel.phoneInput, account)) {
            this.panel.panel.phoneInput.requestFocus();
            return;
        }
        if (this.panel.controller.phoneBindPage != null && PhoneCodePage.sentCode != null && account.equals(PhoneCodePage.sentCode)) {
            this.panel.controller.showPage(new int[]{1});
            return;
        }
        LoginActivity.accountInputField = this.panel.panel.phoneInput;
        LoginActivity.reportLoginInfo(account);
    }
}

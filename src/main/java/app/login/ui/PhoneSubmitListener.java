package app.login.ui;

import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.util.ApkUtils;

public final class PhoneSubmitListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhoneBindPage2 page;

    public PhoneSubmitListener(PhoneBindPage2 phoneBindPage2) {
        this.page = phoneBindPage2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 469, new Class[]{View.class}, Void.TYPE).isSupported) {
            String phone = this.page.layout.phoneInput.getText().toString();
            if (ApkUtils.checkPhone(this.page.layout.phoneInput, phone)) {
                if (this.page.controller.phoneBindPage != null && PhoneCodePage.sentCode != null && phone.equals(PhoneCodePage.sentCode)) {
                    this.page.controller.showPage(1);
                    return;
                }
                LoginActivity.accountInputField = this.page.layout.phoneInput;
                LoginActivity.reportLoginInfo(phone);
                return;
            }
            this.page.layout.phoneInput.requestFocus();
        }
    }
}

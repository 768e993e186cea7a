/*
 * Click handler on PhoneVerifyPage that shows page 18. It then copies the username field into the
 * account input of the controller's name panel when the username is longer than five characters.
 */
package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneSaveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhoneVerifyPage page;

    public PhoneSaveClickListener(PhoneVerifyPage v) {
        this.page = v;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 517, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Navigation happens first, so the panel's field is filled after page 18 is requested.
        this.page.controller.showPage(new int[]{18});
        String phone = this.page.layout.usernameInput.getText().toString();
        // Five characters or fewer, empty included, leave the panel's field untouched; "abcdef" is
        // copied.
        if (phone.length() > 5) {
            this.page.controller.nameInputPanel.panel.accountInput.setText(phone);
        }
    }
}

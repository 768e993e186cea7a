/*
 * Passes a click on the PhoneVerifyPage to its controller as a request to show page 11, unless
 * PatchProxy reports that a redirect in changeQuickRedirect handled the call.
 */
package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class LoginModeListener implements View.OnClickListener {
    public PhoneVerifyPage panel;
    
    public LoginModeListener(PhoneVerifyPage panel) {
        this.panel = panel;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    final public void onClick(View view) {
        if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 518, new Class[] { View.class },
                Void.TYPE).isSupported) {
            return;
        }
        panel.controller.showPage(new int[] { 11 });
    }
}

/*
 * On click, sets the shared LoginActivity.loginStep to 1 and asks the SimplePage's controller to
 * show page 5. The step is written first, so it is already set when showPage runs.
 */
package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dortetix.loginsdk.controller.LoginActivity;

final public class GuestLoginListener implements View.OnClickListener {
    public SimplePage panel;

    public GuestLoginListener(SimplePage panel) {
        this.panel = panel;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    final public void onClick(View view) {
        if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 465, new Class[] { View.class },
                Void.TYPE).isSupported) {
            return;
        }
        LoginActivity.loginStep = 1;
        this.panel.controller.showPage(new int[] { 5 });
    }
}

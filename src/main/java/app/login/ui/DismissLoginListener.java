/*
 * Turns a click into a call to startRequest(false) on the BroadcastPage it was built with. A
 * redirect in changeQuickRedirect that PatchProxy reports as supported replaces this call
 * entirely.
 */
package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class DismissLoginListener implements View.OnClickListener {
    public BroadcastPage panel;

    public DismissLoginListener(BroadcastPage panel) {
        this.panel = panel;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    final public void onClick(View view) {
        if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 554, new Class[] { View.class },
                Void.TYPE).isSupported) {
            return;
        }
        panel.startRequest(false);
    }
}

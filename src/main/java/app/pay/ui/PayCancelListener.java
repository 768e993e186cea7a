/*
 * Click listener that finishes the activity of the RechargeRecordView it was built with, unless a
 * patch handles the click first.
 */
package app.pay.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayCancelListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RechargeRecordView owner;

    public PayCancelListener(RechargeRecordView rechargeRecordView) {
        this.owner = rechargeRecordView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1878, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // owner and its activity are read only at click time, so both must be set by then.
        this.owner.activity.finish();
    }
}

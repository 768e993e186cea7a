/*
 * Opens the payment history screen when tapped. The activity's current productInfo is passed as a
 * Serializable extra under "Product_Info".
 */
package app.pay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortetix.payActivity.MainPayActivity;
import com.dortetix.payActivity.PayHistoryActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayHistoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MainPayActivity activity;

    public PayHistoryClickListener(MainPayActivity mainPayActivity) {
        this.activity = mainPayActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1805, new Class[]{View.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this.activity, PayHistoryActivity.class);
            Bundle bundle = new Bundle();
            // productInfo is read at tap time, so it carries whatever timestamp, payType and sign
            // the last pay tap stored.
            bundle.putSerializable("Product_Info", this.activity.productInfo);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        }
    }
}

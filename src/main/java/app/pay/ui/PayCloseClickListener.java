/*
 * Click handler for the pay layout's close control: it passes MainPayActivity's static result code
 * and default status to the shared callback, if one is set, and then finishes the layout's
 * activity.
 */
package app.pay.ui;

import android.view.View;

import com.dortetix.payActivity.MainPayActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayCloseClickListener implements View.OnClickListener {
    // 引用支付界面布局
    public PayLayout layout;

    public PayCloseClickListener(PayLayout parent) {
        layout = parent;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1893, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // 回调支付结果
        if (MainPayActivity.sharedProductInfo != null) {
            // The callback runs before finish is called, so it runs while the activity has not yet
            // started finishing.
            MainPayActivity.sharedProductInfo.accept(MainPayActivity.payResultCode, MainPayActivity.defaultPayStatus);
        }
        // 关闭页面
        layout.activity.finish();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}

/*
 * Click handler that reports the current pay result through MainPayActivity's shared callback and
 * then finishes the activity held by the given PayLayout. Its body matches PayCloseClickListener
 * except for the patch id.
 */
package app.pay.ui;

import android.view.View;

import com.dortetix.payActivity.MainPayActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 功能:响应按钮点击事件
 * 作用:触发支付结果回调并销毁支付 Activity
 */
public final class PayCancelClickListener implements View.OnClickListener {
    public PayLayout layout; // 引用 PayLayout, 用于访问 activity

    public PayCancelClickListener(PayLayout parent) {
        layout = parent;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1894, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // 回调
        if (MainPayActivity.sharedProductInfo != null) {
            MainPayActivity.sharedProductInfo.accept(MainPayActivity.payResultCode, MainPayActivity.defaultPayStatus);
        }
        // 关闭
        layout.activity.finish();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}

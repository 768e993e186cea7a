/*
 * Click handler that finishes the WebNoticeActivity passed to its constructor, unless a Robust
 * patch handles the click instead.
 */
package app.pay.ui;

import android.view.View;

import com.dortetix.payActivity.WebNoticeActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NoticeCloseListener implements View.OnClickListener {
    public WebNoticeActivity activity;

    /**
     * The activity must be non-null, because onClick calls finish on it without a check.
     */
    public NoticeCloseListener(WebNoticeActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1838, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // 关闭页面
        activity.finish();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}

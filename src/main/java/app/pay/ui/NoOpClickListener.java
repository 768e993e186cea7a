/*
 * Click listener whose onClick body is empty, so a view given it does nothing when tapped.
 */
package app.pay.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Patch变更引用
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void onClick(View v) {
    }
}

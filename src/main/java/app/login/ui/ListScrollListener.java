package app.login.ui;

import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListScrollListener implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AccountPickerView pickerView;

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        if (PatchProxy.proxy(new Object[]{absListView, new Integer(i)}, this, changeQuickRedirect, false, 532, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported || i != 1) {
            return;
        }
        this.pickerView.adapter.notifyDataSetChanged();
    }

    public ListScrollListener(AccountPickerView accountPickerView) {
        this.pickerView = accountPickerView;
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }
}

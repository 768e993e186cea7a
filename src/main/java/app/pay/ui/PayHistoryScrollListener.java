/*
 * Scroll listener that pages the history list. When scrolling stops with the last row visible and
 * no load is running, it advances pageIndex and asks the activity to load that page in append
 * mode. The page limit comes from PayHistoryActivity.historyFlag, which PayHistoryHandler sets
 * after each response.
 */
package app.pay.ui;

import android.widget.AbsListView;

import com.dortetix.payActivity.PayHistoryActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayHistoryScrollListener implements AbsListView.OnScrollListener {
    public PayHistoryActivity activity;

    public PayHistoryScrollListener(PayHistoryActivity act) {
        activity = act;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int state) {
        // Robust 热修复补丁拦截
        if (PatchProxy.proxy(new Object[]{view, new Integer(state)}, this, changeQuickRedirect, false, 1814, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // State 0 is SCROLL_STATE_IDLE, so this check runs once when scrolling stops rather than
        // on every scroll frame.
        if (state == 0 && !activity.isLoading && view.getLastVisiblePosition() == view.getCount() - 1) {
            // 滚动到底部时页码加一,超过总页数则停在最后一页且不再加载
            activity.pageIndex++;
            // Example: with historyFlag 3 and pageIndex 3, pageIndex becomes 4 and is then set
            // back to 3 with isLoading true. No load runs, and later scrolls stay blocked until
            // isLoading is cleared.
            if (activity.pageIndex > PayHistoryActivity.historyFlag) {
                activity.isLoading = true;
                activity.pageIndex = PayHistoryActivity.historyFlag;
            }
            // 加载下一页时不清空列表
            activity.hasMore = false;
            if (!activity.isLoading) {
                activity.isLoading = true;
                activity.loadHistoryPage(); // 加载当前页数据
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstItem, int visibleCount, int totalCount) {
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}

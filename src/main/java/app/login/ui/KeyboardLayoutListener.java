package app.login.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import sdk.core.login.util.DensityUtil;
import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keyboard layout listener: updates the usable layout height and, when the
 * visible window height changes, adjusts the layout margins, updates the
 * soft keyboard flag and re-lays out the content.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	public LoginActivity controller;

	public View rootView;

	public KeyboardLayoutListener(LoginActivity controller, View rootView, View contentView) {
		this.controller = controller;
		this.rootView = rootView;
		this.contentView = contentView;
	}

	public View contentView;

	@Override
	public final void onGlobalLayout() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 454, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Without a current page and its content layout, there is nothing to measure against.
		if (LoginActivity.currentPage == null || LoginActivity.currentPage.rootView == null) {
			return;
		}
		Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);
		int availableHeight = r.bottom - r.top;
		int totalHeight = rootView.getRootView().getHeight();

		// Updated on every layout pass, even when the height has not changed since the last one.
		LoginActivity.usableLayoutHeight = availableHeight - DensityUtil.px(130);
		// Only a change in visible height triggers the rest. lastUsableHeight is written last, so
		// a repeated pass with the same height returns here.
		if (availableHeight == LoginActivity.lastUsableHeight) {
			return;
		}
		// Height of the root view hidden below the visible frame.
		int contentOffsetFromViewportTop = totalHeight - availableHeight - r.top;

		new StringBuilder("height = ").append(totalHeight).append(",layout height = ")
				.append(LoginActivity.currentPage.rootView.getHeight());
		new StringBuilder("usableHeightNow = ").append(availableHeight);
		new StringBuilder("P.toPix2(120) = ").append(DensityUtil.px(130));
		new StringBuilder("mUsableLayoutHeight = ").append(LoginActivity.usableLayoutHeight);
		controller.adjustLayoutMargins();
		// Treat the keyboard as shown when it hides more than a quarter of the root view.
		LoginActivity.softInputVisible = contentOffsetFromViewportTop > totalHeight / 4;
		contentView.requestLayout();

		LoginActivity.lastUsableHeight = availableHeight;
	}

}

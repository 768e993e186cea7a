package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Completion click: finishes the activity hosting the protocol page.
 */
public final class FinishClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The page this listener reports to.
	 */
	public QrCodePanel page;

	/**
	 * Creates the listener for the given page.
	 */
	public FinishClickListener(QrCodePanel page) {
		this.page = page;
	}

	/**
	 * Handle click on button.
	 *
	 * @param v
	 *            The UI component that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 541, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		// Unlike the cancel button, this reports no result to the page callback before finishing.
		page.controller.finish();
	}

}

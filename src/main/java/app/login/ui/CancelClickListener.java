package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Cancellation click: report status 8 to the page callback, then finish
 * the hosting activity.
 */
public final class CancelClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The page this listener reports to.
	 */
	public QrCodePanel page;

	/**
	 * Creates the listener for the given page.
	 */
	public CancelClickListener(QrCodePanel page) {
		this.page = page;
	}

	/**
	 * Handle click on button: report status 8 to the page callback, then
	 * finish the activity.
	 *
	 * @param v
	 *            The UI component that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 542, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		page.controller.callback.onResult(8, null);
		page.controller.finish();
	}

}

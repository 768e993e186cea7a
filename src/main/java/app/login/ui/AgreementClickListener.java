package app.login.ui;

import android.content.Intent;
import android.view.View;

import com.dortetix.loginsdk.WebActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Agreement / protocol click: open the page's link in {@link WebActivity}.
 */
public final class AgreementClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The page this listener reports to.
	 */
	public QrCodePanel page;

	/**
	 * Creates the listener for the given page.
	 */
	public AgreementClickListener(QrCodePanel page) {
		this.page = page;
	}

	/**
	 * Handle click on button: a non-empty link is opened in
	 * {@link WebActivity}, an empty one is ignored.
	 *
	 * @param v
	 *            The UI component that was clicked.
	 */
	@Override
	public final void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 543, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}

		// A null or empty link ends the click here, and no activity is started.
		if (page.qrText == null || page.qrText.length() <= 0) {
			return;
		}
		Intent intent = new Intent(page.controller, WebActivity.class);
		// The link is carried under the extra key "uu".
		intent.putExtra("uu", page.qrText);
		page.controller.startActivity(intent);
	}

}

package app.login.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Click listener that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {
	/**
	 * Setting this listener makes a view clickable, so the view absorbs taps without acting on
	 * them.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Handle click on button.
	 *
	 * @param v
	 *            The UI component that was clicked.
	 */
	@Override
	public final void onClick(View v) {
	}

}

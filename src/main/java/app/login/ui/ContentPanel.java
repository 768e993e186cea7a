package app.login.ui;

import android.graphics.drawable.GradientDrawable;

import sdk.core.login.util.DensityUtil;
import sdk.core.login.view.ContentLayout;
import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Content panel: shows the saved account and password texts and a button
 * that resets the login state. Also builds background drawables.
 */
public class ContentPanel {

	/** Retained across sdk cycles purely for field prefill. */
	public static String savedAccount;

	public static ChangeQuickRedirect changeQuickRedirect;

	/** Retained across sdk cycles purely for field prefill. */
	public static String savedPassword;

	public LoginActivity controller;

	public ContentLayout contentView;

	/**
	 * The view is attached and wired before anything is restored, because setAccount and
	 * setPassword write into its text views.
	 */
	public ContentPanel(LoginActivity controller) {
		this.controller = controller;
		contentView = new ContentLayout();
		LoginActivity loginActivity = this.controller;
		loginActivity.rootLayout.addView(contentView.createView(loginActivity, 0));
		contentView.switchButton.setOnClickListener(new ResetStateClickListener(this));
		// Values left by an earlier panel are shown again. Each setter also rewrites the static,
		// so the values keep carrying forward.
		if (savedAccount != null) {
			setAccount(savedAccount);
		}
		if (savedPassword != null) {
			setPassword(savedPassword);
		}
	}

	public final void setAccount(String a) {
		// When a Robust patch covers this method, the patch runs instead and neither the static
		// nor the view changes.
		if (PatchProxy.proxy(new Object[]{a}, this, changeQuickRedirect, false, 603, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// The static is written first, so the value survives even after this panel is discarded.
		savedAccount = a;
		contentView.accountText.setText(a);
	}

	public final void setPassword(String p) {
		if (PatchProxy.proxy(new Object[]{p}, this, changeQuickRedirect, false, 604, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		savedPassword = p;
		contentView.passwordText.setText(p);
	}

	/**
	 * Build a solid drawable in the given color.
	 */
	public static GradientDrawable solidBackground(int color) {
		// When a patch covers this factory, the patch's drawable is returned and none is built
		// here.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{color}, null, changeQuickRedirect, true, 605, new Class[]{Integer.TYPE}, GradientDrawable.class);
		if (proxy.isSupported) {
			return (GradientDrawable) proxy.result;
		}
		// A fresh GradientDrawable, a rectangle by default, is built on every call, so callers may
		// change one without affecting the others.
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(color);
		return gd;
	}

	/**
	 * Build a rounded drawable in the given color and corner radius.
	 */
	public static GradientDrawable roundedBackground(int color, int corner) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{color, corner}, null, changeQuickRedirect, true, 607, new Class[]{Integer.TYPE, Integer.TYPE}, GradientDrawable.class);
		if (proxy.isSupported) {
			return (GradientDrawable) proxy.result;
		}
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(color);
		// corner is used as pixels, exactly as given. It is not passed through DensityUtil.toPx.
		gd.setCornerRadius(corner);
		return gd;
	}

	/**
	 * Build a drawable filled with {@code bgColor}, with a corner radius of
	 * {@code DensityUtil.px(8)} and a {@code DensityUtil.px(2)} border in
	 * {@code strokeColor}. The third argument is not used.
	 */
	public static GradientDrawable strokedRoundBackground(int bgColor, int strokeColor, int strokeWidth) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bgColor, strokeColor, strokeWidth}, null, changeQuickRedirect, true, 609, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, GradientDrawable.class);
		if (proxy.isSupported) {
			return (GradientDrawable) proxy.result;
		}
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(bgColor);
		// strokedBackground builds a drawable with the same fill, radius and stroke.
		bg.setCornerRadius(DensityUtil.px(8));
		bg.setStroke(DensityUtil.px(2), strokeColor);
		return bg;
	}

	/**
	 * Build a drawable filled with {@code bgColor}, with a corner radius of
	 * {@code DensityUtil.px(1)} and a {@code DensityUtil.px(1)} border in
	 * {@code strokeColor}. The last two arguments are not used.
	 */
	public static GradientDrawable thinStrokedBackground(int bgColor, int strokeColor, int strokeWidth, int cornerRadius) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bgColor, strokeColor, strokeWidth, cornerRadius}, null, changeQuickRedirect, true, 610, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, GradientDrawable.class);
		if (proxy.isSupported) {
			return (GradientDrawable) proxy.result;
		}
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(bgColor);
		// Here the radius and the stroke width share the same fixed size.
		bg.setCornerRadius(DensityUtil.px(1));
		bg.setStroke(DensityUtil.px(1), strokeColor);
		return bg;
	}

	/**
	 * Build a drawable filled with {@code bgColor}, with a corner radius of
	 * {@code DensityUtil.px(8)} and a {@code DensityUtil.px(2)} border in
	 * {@code strokeColor}.
	 */
	public static GradientDrawable strokedBackground(int bgColor, int strokeColor) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bgColor, strokeColor}, null, changeQuickRedirect, true, 608, new Class[]{Integer.TYPE, Integer.TYPE}, GradientDrawable.class);
		if (proxy.isSupported) {
			return (GradientDrawable) proxy.result;
		}
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(bgColor);
		bg.setCornerRadius(DensityUtil.px(8));
		bg.setStroke(DensityUtil.px(2), strokeColor);
		return bg;
	}

}

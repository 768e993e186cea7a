/*
 * Builds a full-screen page with a black title bar above a web view. The constructor only creates
 * the child views. buildView sizes them with ScreenAdapter.scalePixels, centres the title text and
 * puts the close icon at the right of the bar, then stacks the bar and the web view inside
 * rootLayout. The caller gets rootLayout back and must attach it, because the PayDetailView itself
 * stays empty. buildView should run once per instance: a second call would re-add children that
 * already have parents, which Android rejects with an exception.
 */
package app.pay.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.pay.util.Base64ImageDecoder;
import app.pay.util.ScreenAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * The layout is built by buildView, which returns rootLayout, not this view, so callers must
 * attach that result.
 */
public final class PayDetailView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Outer container that buildView returns; the title bar sits at its top and the web view fills
     * the rest.
     */
    public RelativeLayout rootLayout;
    public RelativeLayout titleBar;
    public TextView titleText;
    public ImageView iconView;
    /**
     * Public, so whoever holds this view loads content into it; buildView only lays it out.
     */
    public WebView webView;

    /**
     * Child views are created here but laid out only in buildView.
     */
    public PayDetailView(Context context) {
        super(context);
        this.rootLayout = new RelativeLayout(context);
        this.titleBar = new RelativeLayout(context);
        this.titleText = new TextView(context);
        this.iconView = new ImageView(context);
        this.webView = new WebView(context);
    }

    public final View buildView(String str) {
        // When a patch handles buildView, the patch supplies the returned view and none of the
        // layout below is built.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 1873, new Class[]{String.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The embedded base64 image becomes the close icon bitmap placed at the right of the bar.
        Bitmap closeIcon = Base64ImageDecoder.decode("iVBORw0KGgoAAAANSUhEUgAAAB4AAAAeCAYAAAA7MK6iAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDpEMUMyMUVGQjRDRjUxMUU3QUY3OEY2QUZDQzU5NDkyRSIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDpEMUMyMUVGQzRDRjUxMUU3QUY3OEY2QUZDQzU5NDkyRSI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOkQxQzIxRUY5NENGNTExRTdBRjc4RjZBRkNDNTk0OTJFIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOkQxQzIxRUZBNENGNTExRTdBRjc4RjZBRkNDNTk0OTJFIi8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+viNh9QAAAq1JREFUeNq0l89LVFEUx997M1kLUSRrEUJBRmYFWVRakouKoEDCFrYxEaRF/4ALoU1t+gciWhRCtJHAWtimmAoCQ/tBVFa2EIpZSARGSJnO63vge+FwePN+jK8DHxnPO/d83ty5784dv1QqeQgfXAVXwG/v/8QGcBmMgrBI6W0wCPrAPvAnZ+l68Bq0gS1gqMh3OsgCuTAFDoPlnKTr2LON/4ur7GOqG/HiC2hWxdPgKPibg/Q5OKhy30FrgD+LYCcTLqTwGSiuQSpjn0RIxbUYMPED7AI/VVEneAQKNUgLHHtE5X7RIS4vMHezgwUuesDDjPICx/QY6XY9q4EZtMCpWFK5k+BBRG1USM19jnGxxJ4LttBGmYV6VZ8G9xLkcm0cnFG5Za7mclRxVHyLkJ8Fd/nc2/B5rc9IpcfXandZLebBHlBRuX4wZuQ+c/0qV+HY+bjpiYs50G7kA+AmhT5fDxjpbo6NfdaS4hPo4JbnbnRYfQzDRroffExq6vNLIk1Iw5cJNQfAKy/l8k8b0rAr5npXWmlWsWc+axthlkZZxPI5v4i5PsWaXMV7wYzJ3QDXTW6Gtam+QZJCNoE35iZvgUt8XadWdsDadj4NNb/jVvDO1N2hKCQXmdM9P3BsTeKt4L2ZFdmLL5iFFDI3bvrK2G1ZxS3gM6fRxQQ4X2X1hrw2oXJ1nO6WtGI5jM0a6SQ4l/A4VVgzaeSz7Bkr3sS7rFe5x6A3QarlvRzjop49N1cTb+ShT0vl3HUKrGZ43lc55qmRz+kDpRM3cWNvMBvC8YxSLT/BHi4aOO1NTtzIhWSPt8fAyhpOmSvsMa1yzXQ1injESN+C7hzO1B57dHNT0fKRgL9lxpiU6T6U468IdwTqVN/R4hoN+AwOgWvc5PP+3eSxZwcd4gr/CTAAmWqf0d+5YFAAAAAASUVORK5CYII=");
        // -2 is WRAP_CONTENT, so the title sizes to its text and is then centred in the bar.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -2);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.titleText.setText(str);
        // The scaled value is used as-is, not as sp.
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scalePixels(40));
        this.titleText.setTextColor(Color.WHITE);
        // At most 10 ems wide on a single line; longer titles are cut with an ellipsis at the end.
        this.titleText.setMaxEms(10);
        this.titleText.setLines(1);
        this.titleText.setEllipsize(TextUtils.TruncateAt.END);
        this.titleBar.addView(this.titleText, titleParams);
        // The icon box is 100 scaled px wide with -1 (MATCH_PARENT) height, so it fills the bar's
        // height.
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ScreenAdapter.scalePixels(100), -1);
        this.iconView.setImageBitmap(closeIcon);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Padding of 30 scaled px left and right and 25 top and bottom leaves 100 - 60 = 40 by 90
        // - 50 = 40 scaled px for the drawn icon.
        this.iconView.setPadding(ScreenAdapter.scalePixels(30), ScreenAdapter.scalePixels(25), ScreenAdapter.scalePixels(30), ScreenAdapter.scalePixels(25));
        this.titleBar.addView(this.iconView, closeParams);
        // The bar is full width and 90 scaled px tall.
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(-1, ScreenAdapter.scalePixels(90));
        this.titleBar.setBackgroundColor(Color.parseColor("#000000"));
        this.rootLayout.addView(this.titleBar, barParams);
        RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(-1, -1);
        // The top margin equals the bar height. With no below rule in this RelativeLayout, this
        // offset is the only thing that keeps the web view from sitting behind the bar, so both
        // 90s must change together.
        webParams.setMargins(0, ScreenAdapter.scalePixels(90), 0, 0);
        this.rootLayout.addView(this.webView, webParams);
        // The root fills its parent once the caller attaches it.
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(-1, -1);
        this.rootLayout.setLayoutParams(rootParams);
        return this.rootLayout;
    }
}

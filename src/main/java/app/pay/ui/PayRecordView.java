/*
 * Builds the view tree for one payment-record row on demand. createView decodes two embedded
 * Base64 PNG icons, builds a RelativeLayout root holding a hidden date bar and an info block,
 * fills them with placeholder texts, and returns the root. Every size goes through
 * ScreenAdapter.scalePixels, and text sizes are set in raw pixels so they are scaled only once.
 * The object keeps public references to each child, and these stay null until createView has run.
 * The status string passed in picks the status text color.
 */
package app.pay.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.pay.util.Base64ImageDecoder;
import app.pay.util.ScreenAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Extends View only to receive a Context; the tree returned by createView does not contain this
 * object.
 */
public final class PayRecordView extends View {
    /**
     * Patch变更引用
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built by createView and returned from it; holds dateBar and then infoLayout.
     */
    public RelativeLayout rootLayout;
    /**
     * Date separator strip: a thin grey line with the date text centred over it, created with
     * visibility GONE.
     */
    public RelativeLayout dateBar;
    /**
     * Parent of the name, time, method, status, icon and order-number children, positioned by
     * RelativeLayout rules.
     */
    public RelativeLayout infoLayout;
    public Bitmap defaultBitmap;
    /**
     * Decoded in createView and shown in statusImage.
     */
    public Bitmap statusBitmap;
    public TextView productName;
    public TextView orderTime;
    public TextView payMethod;
    public TextView payStatus;
    public TextView orderNumber;
    public TextView dateText;
    public ImageView statusImage;
    public View divider;
    /**
     * Context passed to every child view created in createView.
     */
    public Context context;

    /**
     * Only stores the context; no children exist until createView is called.
     */
    public PayRecordView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds the layout of one payment record; status "2" selects the alternate status color.
     */
    public final View createView(String status) {
        // Robust hot-patch hook: when a patch is registered for this method, its view is returned
        // and none of the code below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 1861, new Class[]{String.class}, View.class);
        if (proxy.isSupported) return (View) proxy.result;

        // Both icons are decoded again on every call, replacing the bitmaps held from any earlier
        // call.
        defaultBitmap = Base64ImageDecoder.decode("iVBORw0KGgoAAAANSUhEUgAAAB4AAAAeCAYAAAA7MK6iAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDpDNEQyMDc2RTUzREMxMUU2QjQ0REUxOEJDNTIyNEQ0RSIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDpDNEQyMDc2RjUzREMxMUU2QjQ0REUxOEJDNTIyNEQ0RSI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOkM0RDIwNzZDNTNEQzExRTZCNDRERTE4QkM1MjI0RDRFIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOkM0RDIwNzZENTNEQzExRTZCNDRERTE4QkM1MjI0RDRFIi8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+5YK8qQAAAR1JREFUeNrsljELAWEYxx2+zn0M6shwUgaSUiwGMRksBgwYLCQD+RDKoEgZjPdFUC5Zzv+t/3DDxesclvepX/d67/88v7q73miO44T+UeHQn0qJlViJA6uo16ZlWTK9LaCB9qugrutyYolquoR30PvFo66Djut3FzS+La6BAdcncOa6z3tfEVfBkGshjIOYSz5kJlBxGYz4MV2AAY7E4J7GTCUocQlMOPgKkuDgun/g3pWZMXs+EhfBlANtkAB7j9yecpvZKXt9iXNgxowYmAK7J/ktMzZ7RG/+XXEWLEAE3IAJNhKvZcPsjb1zzpIWm2wUh0MarN/4+tfsuXOGKX1kogq8LsHKxyEjejJ8XQWvgKb+7CmxEiux33oIMAAijj0XYa+i6gAAAABJRU5ErkJggg==");
        statusBitmap = Base64ImageDecoder.decode("iVBORw0KGgoAAAANSUhEUgAAAB4AAAAeCAYAAAA7MK6iAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6QTY0NzU1OUE1ODYwMTFFNkEyNUZEMDMzM0ZGQURBMjIiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6QTY0NzU1OTk1ODYwMTFFNkEyNUZEMDMzM0ZGQURBMjIiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOkM0RDIwNzZFNTNEQzExRTZCNDRERTE4QkM1MjI0RDRFIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOkM0RDIwNzZGNTNEQzExRTZCNDRERTE4QkM1MjI0RDRFIi8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+kYJSxwAAATdJREFUeNpi/P//P8NAACaGAQKjFo9aPGox1QALNsHLly+zAalFQLwYiLeSabYvEEcDcZyuru4voiyGWhoOxIFAHADE20m01BOI1wAxG5QfQWxQrwfiv1CN64DYjQRL3aB62KBmrCcljlcCcTxUIwdUsxMRljpB1XJA9SZAzSIpcS0F4hQg/gfEXEC8GYjt8Ki3h6rhguoB6V1CbqpeAMRpQPwfauA2ILbBos4Gmgi5oGrToHopyk5zgTgDaiA31AJLJHlLqBg3VE0mVA/p2QkLmAVNLJOAmA+ayl2hctuhYiBL84B4Jtn5GAeYAlXfD8T8QLwLiBmhbBAogqphoLbFIDABGj29QCyAJF4ClaNpkdkHxFVI/EqoQygvMokA7VC9oKDuIMcAxtHG3qjFoxaPWkwuAAgwADWOO5Ac6Z5zAAAAAElFTkSuQmCC") ;

        rootLayout = new RelativeLayout(this.context);
        infoLayout = new RelativeLayout(this.context);
        // Ids let sibling-relative rules refer to these views; the rules added here only align to
        // the parent.
        infoLayout.setId(7);
        dateBar = new RelativeLayout(this.context);
        dateBar.setId(8);
        productName = new TextView(this.context);
        productName.setId(1);
        orderNumber = new TextView(this.context);
        orderNumber.setId(0);
        payMethod = new TextView(this.context);
        payMethod.setId(2);
        payStatus = new TextView(this.context);
        payStatus.setId(3);
        orderTime = new TextView(this.context);
        orderTime.setId(4);
        dateText = new TextView(this.context);
        dateText.setId(5);
        divider = new View(this.context);
        statusImage = new ImageView(this.context);
        statusImage.setId(6);
        // -1 is MATCH_PARENT, so the divider spans the date bar; its height is one base pixel
        // scaled by ScreenAdapter.
        RelativeLayout.LayoutParams fillParams = new RelativeLayout.LayoutParams(-1, ScreenAdapter.scalePixels(1));
        divider.setBackgroundColor(Color.parseColor("#d9d9d9"));
        // Centering the line vertically puts it behind the middle of the date text.
        fillParams.addRule(RelativeLayout.CENTER_VERTICAL);
        dateBar.addView(divider, fillParams);


        // -2 is WRAP_CONTENT for both width and height.
        RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(-2, -2);
        // The size is already scaled by ScreenAdapter, so it must not be
        // scaled a second time.
        dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scalePixels(28));
        // The text is added after the divider, so it draws on top; the white background plus
        // 20-unit side padding hides the line around the date.
        dateText.setBackgroundColor(Color.WHITE);
        dateText.setTextColor(Color.parseColor("#cccccc"));
        // Fixed placeholder text; createView sets no real date.
        dateText.setText("2018/13/32");
        dateText.setPadding(ScreenAdapter.scalePixels(20), 0, ScreenAdapter.scalePixels(20), 0);
        dateParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dateBar.addView(dateText, dateParams);

        AbsListView.LayoutParams dateLayoutParams = new AbsListView.LayoutParams(-2, -2);
        dateBar.setBackgroundColor(Color.WHITE);
        dateBar.setPadding(ScreenAdapter.scalePixels(40), ScreenAdapter.scalePixels(30), ScreenAdapter.scalePixels(40), ScreenAdapter.scalePixels(30));
        // Starts hidden, so a new row shows only the info block until the bar is made visible.
        dateBar.setVisibility(View.GONE);

        rootLayout.addView(dateBar, dateLayoutParams);

        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(-2, -2);
        productName.setText("商品名称： ");
        productName.setTextColor(Color.parseColor("#8c8c8c"));
        // Limited to 8 ems on one line, with longer names ending in an ellipsis so they stay clear
        // of the time on the right.
        productName.setMaxEms(8);
        productName.setLines(1);
        productName.setEllipsize(TextUtils.TruncateAt.END);
        productName.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scalePixels(28));
        infoLayout.addView(productName, nameParams);

        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(-2, -2);
        orderTime.setText("2018-13-32 25:61:61");
        orderTime.setTextColor(Color.parseColor("#8c8c8c"));
        orderTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scalePixels(28));
        // ALIGN_PARENT_RIGHT with a 44-unit right margin pins the time to the right end of the
        // first row.
        timeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        timeParams.setMargins(0, ScreenAdapter.scalePixels(0), ScreenAdapter.scalePixels(44), 0);
        infoLayout.addView(orderTime, timeParams);

        RelativeLayout.LayoutParams payParams = new RelativeLayout.LayoutParams(-2, -2);
        payMethod.setText("支付方式：?元");
        payMethod.setTextColor(Color.parseColor("#8c8c8c"));
        payMethod.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scalePixels(28));
        // Children without a vertical rule start at the top, so the 40-unit top margin moves the
        // method text to a second row under the name.
        payParams.setMargins(0, ScreenAdapter.scalePixels(40), 0, 0);
        infoLayout.addView(payMethod, payParams);

        RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(-2, -2);
        payStatus.setText("支付失败");
        // Exactly "2" selects #b0a28d; any other value, including an empty string, gets #fbad3d.
        // status must not be null, since equals is called on it.
        payStatus.setTextColor(Color.parseColor(status.equals("2")?"#b0a28d":"#fbad3d"));
        payStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scalePixels(28));
        statusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The same 44-unit right margin as the time, with a 40-unit top margin, places the status
        // directly under the time.
        statusParams.setMargins(0, ScreenAdapter.scalePixels(40), ScreenAdapter.scalePixels(44), 0);
        infoLayout.addView(payStatus, statusParams);


        // The icon is 24x24 scaled units, right-aligned with no right margin, so it sits inside
        // the 44-unit margin left by the time and status, 24 units down between their rows.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ScreenAdapter.scalePixels(24), ScreenAdapter.scalePixels(24));
        statusImage.setImageBitmap(statusBitmap);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconParams.setMargins(0, ScreenAdapter.scalePixels(24), 0, 0);
        infoLayout.addView(statusImage, iconParams);

        RelativeLayout.LayoutParams orderNumParams = new RelativeLayout.LayoutParams(-2, -2);
        orderNumber.setText("订单编号：");
        orderNumber.setTextColor(Color.parseColor("#8c8c8c"));
        orderNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.scalePixels(28));
        // Hidden by default; when shown, ALIGN_PARENT_BOTTOM puts it at the bottom of infoLayout,
        // and the 85-unit top margin keeps it below the two rows spaced 40 apart.
        orderNumber.setVisibility(View.GONE);
        orderNumParams.setMargins(0, ScreenAdapter.scalePixels(85), 0, 0);
        orderNumParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        infoLayout.addView(orderNumber, orderNumParams);

        AbsListView.LayoutParams infoLayoutParams = new AbsListView.LayoutParams(-2, -2);
        infoLayout.setBackgroundColor(Color.WHITE);
        // Vertical padding of 30 scaled units above and below the rows; there is no horizontal
        // padding.
        infoLayout.setPadding(0, ScreenAdapter.scalePixels(30), 0, ScreenAdapter.scalePixels(30));
        rootLayout.addView(infoLayout, infoLayoutParams);

        AbsListView.LayoutParams mainLayoutParams = new AbsListView.LayoutParams(-2, -2);
        rootLayout.setBackgroundColor(Color.WHITE);
        // AbsListView.LayoutParams is the params type a ListView or GridView expects on its item
        // views.
        rootLayout.setLayoutParams(mainLayoutParams);

        return rootLayout;
    }
}

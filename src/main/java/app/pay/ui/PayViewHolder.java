/*
 * Plain holder for the views of one row, plus two bitmaps, used with PayOrderAdapter. Both
 * constructors leave every field null, so whoever creates it must assign the views before use.
 */
package app.pay.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

public final class PayViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleText;
    public TextView amountText;
    public TextView timeText;
    public TextView orderText;
    public TextView statusText;
    public RelativeLayout itemLayout;
    public RelativeLayout contentLayout;
    public Bitmap iconBitmap;
    public Bitmap selectedBitmap;
    public ImageView iconView;
    public TextView tipText;

    public PayViewHolder(PayOrderAdapter payOrderAdapter) {
    }

    public PayViewHolder() {
    }
}

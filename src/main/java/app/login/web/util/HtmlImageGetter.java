package app.login.web.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import app.pay.util.Base64ImageDecoder;

/**
 * Pictures of a notice's HTML: an inline picture (data:...;base64,) is drawn, any other is left out.
 */
public class HtmlImageGetter implements Html.ImageGetter {
    public Context context;
    public TextView textView;

    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        int comma = source == null ? -1 : source.indexOf(";base64,");
        if (comma < 0) {
            return null;
        }
        Bitmap bitmap = Base64ImageDecoder.decode(source.substring(comma + 8));
        if (bitmap == null) {
            return null;
        }
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }
}

package ui.kit.android.view.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.pay.util.Base64ImageDecoder;
import sdk.core.login.util.DensityUtil;

/**
 * Builds the SDK's views in code. A size of 0 is wrap-content, 1 is match-parent, any other value is in
 * design units (DensityUtil.px).
 */
public class LayoutHelper {
    public static Context context;

    public static int size(int value) {
        if (value == 0) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return value == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtil.px(value);
    }

    public static RelativeLayout.LayoutParams relativeParams(int width, int height) {
        return new RelativeLayout.LayoutParams(size(width), size(height));
    }

    public static LinearLayout.LayoutParams linearParams(int width, int height) {
        return new LinearLayout.LayoutParams(size(width), size(height));
    }

    public static LinearLayout.LayoutParams weightParams(int width, float weight) {
        return new LinearLayout.LayoutParams(size(width), ViewGroup.LayoutParams.WRAP_CONTENT, weight);
    }

    public static LinearLayout addLinearLayout(ViewGroup parent, int orientation, ViewGroup.LayoutParams params) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(orientation);
        parent.addView(layout, params);
        return layout;
    }

    public static ImageView addImageView(ViewGroup parent, String base64Png, ViewGroup.LayoutParams params) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setImageBitmap(Base64ImageDecoder.decode(base64Png));
        parent.addView(imageView, params);
        return imageView;
    }

    public static TextView addTextView(ViewGroup parent, String text, String color, int textSize, ViewGroup.LayoutParams params) {
        TextView textView = new TextView(parent.getContext());
        textView.setText(text);
        textView.setTextColor(Color.parseColor(color));
        textView.setTextSize(0, DensityUtil.px(textSize));
        parent.addView(textView, params);
        return textView;
    }
}

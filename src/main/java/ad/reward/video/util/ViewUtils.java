package ad.reward.video.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import ad.reward.video.model.Threads;

public class ViewUtils {
    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Shows the ad label's image, or hides the label when the material has none. */
    public static void bindLabel(ImageView view, String url) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
        } else {
            Threads.instance.loadImage(view.getContext(), view, url);
        }
    }
}

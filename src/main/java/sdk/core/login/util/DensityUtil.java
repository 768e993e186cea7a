package sdk.core.login.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Sizes in the SDK's design units (a 720-wide portrait screen) to pixels of this screen.
 */
public class DensityUtil {
    public static int px(int value) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        return Math.round(value * (width > 0 ? width : 720) / 720f);
    }
}

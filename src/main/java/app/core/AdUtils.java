package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

/**
 * Static front of DeviceInfoWrapper.instance for the SDK's ad classes.
 */
public class AdUtils {

    public static Handler getMainHandler() {
        return DeviceInfoWrapper.instance.getMainHandler();
    }

    public static boolean isActivityAlive(Activity activity) {
        return DeviceInfoWrapper.instance.isActivityAlive(activity);
    }

    public static Activity getTopActivity() {
        return DeviceInfoWrapper.instance.getTopActivity();
    }

    public static int dpToPx(Context context, float dp) {
        return DeviceInfoWrapper.instance.dpToPx(context, dp);
    }

    /** A size in pixels as dp. */
    public static float dpToFloat(Context context, float px) {
        return DeviceInfoWrapper.instance.getFloatResource(context, (int) px);
    }

    public static String combineKey(String first, String second) {
        return DeviceInfoWrapper.instance.combineKey(first, second);
    }

    public static String joinPath(String first, String second) {
        return DeviceInfoWrapper.instance.joinPath(first, second);
    }
}

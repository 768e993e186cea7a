package app.device;

import android.content.Context;
import android.os.Build;

/**
 * Static device values.
 */
public class DeviceUtils {

    public static String getImei(Context context) {
        return DeviceInfo.getImei(context);
    }

    public static int getScreenWidth(Context context) {
        return DeviceInfo.getScreenWidth(context);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}

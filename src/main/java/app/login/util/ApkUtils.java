package app.login.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ApkUtils {
    /** The application's manifest meta-data value under key, as text; "" when absent. */
    public static String getMetaValue(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

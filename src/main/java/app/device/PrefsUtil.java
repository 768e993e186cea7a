package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Random;

import app.core.DeviceInfoWrapper;

/**
 * Preference, network and value helpers of the SDK environment.
 */
public class PrefsUtil {
    public static Random random;

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("xm_sdk", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return getPrefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return getPrefs(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** A parameter value: null becomes "". */
    public static String normalizeKey(String value) {
        return value == null ? "" : value.trim();
    }

    public static String formatValue(String value) {
        return normalizeKey(value);
    }

    public static String formatCoordinate(float value) {
        return value == 0.0F ? "" : String.valueOf(value);
    }

    public static String formatFloat(float value) {
        return String.valueOf(value);
    }

    public static int checkSelfPermission(Context context, String permission) {
        try {
            return context.checkSelfPermission(permission);
        } catch (Exception e) {
            return PackageManager.PERMISSION_DENIED;
        }
    }

    public static boolean isTablet() {
        Context context = DeviceInfoWrapper.instance.getContext();
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 0 no network, 1 unknown, 2-5 the mobile generation, 100 wifi. */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return 100;
            }
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return 2;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return 3;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 4;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return 5;
                default:
                    return 1;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}

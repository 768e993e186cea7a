/*
 * Keeps device facts in process-wide static fields and reads each one only when it is first
 * needed. getJsonArray returns, as JSON text, the cell list the reader already holds. At most once
 * per ten-minute window it also queues a BaseStationTask through DeviceInfoWrapper, so later calls
 * can see newer data. Screen size and the IMEI are read from the system once and then cached. The
 * IMEI is also stored through PrefsUtil, so a new process can skip the telephony lookup.
 */
package app.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.cell.CellInfoReader;
import app.core.DeviceInfoWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class DeviceInfo {
    public static int cachedCount;
    public static String cachedModel;
    public static String cachedToken;
    public static String cachedName;
    public static String cachedDeviceId;
    public static String imei;
    public static int screenWidth;
    public static int screenHeight;
    public static float screenScale;
    /**
     * Wall-clock milliseconds of the last queued refresh. It starts at 0, so the first
     * getJsonArray call in a process always queues one.
     */
    public static long lastUpdateTime;
    public static boolean flagA;
    public static boolean flagB;
    public static final List<String> knownIds;

    public static String getJsonArray(Context context) {
        // The result is the empty string, not null, when the reader returns null or an empty
        // array.
        String jsonStr = "";
        JSONArray arr = CellInfoReader.getInstance(context).getCellInfoArray();
        if (arr != null && arr.length() > 0){
            jsonStr = arr.toString();
        }

        // refresh the base station data at most every ten minutes
        if (System.currentTimeMillis() - lastUpdateTime > 600000) {
            // The time is stamped before the task is queued, so a second call inside the window
            // queues nothing. The string returned below was read before this task was queued.
            lastUpdateTime = System.currentTimeMillis();
            BaseStationTask task = new BaseStationTask(context);
            DeviceInfoWrapper.instance.handleEvent(task);
        }
        return jsonStr;
    }

    public static int getCpuCount() {
        // The result is never below 1.
        return Math.max(Runtime.getRuntime()
                .availableProcessors(), 1);
    }

    /**
     * Width and height are cached together, and a value of 0 or less is read again. Both use
     * getRealMetrics, which includes system bars. Whichever runs first sets both.
     */
    public static int getScreenWidth(Context context) {
        if (screenWidth <= 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getRealMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        if (screenHeight <= 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getRealMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
        return screenHeight;
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        // Lookup order is the in-memory field, then the stored preference, then the telephony
        // service, and the last only when READ_PHONE_STATE is granted.
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        imei = PrefsUtil.getString(context, "xm_imei", null);
        if (!TextUtils.isEmpty(imei)) return imei;
        try {
            if (DeviceInfoWrapper.instance.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED) {
                imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                // A null or empty device id fails the isEmpty checks above, so later calls repeat
                // the telephony lookup.
                PrefsUtil.putString(context, "xm_imei", imei);
                return imei;
            }
        } catch (Exception ignore) {
        }
        // Reached when the permission is missing or the lookup threw. It returns whatever the
        // preference read left, which may be null or empty.
        return imei;
    }

    static {
        // Fixed list of four id strings, built once when the class loads.
        knownIds = new ArrayList<>();
        knownIds.add("9774d56d682e549c");
        knownIds.add("0123456789abcdef");
        knownIds.add("a5f5faddde9e9f02");
        knownIds.add("8e17f7422b35fbea");
    }
}

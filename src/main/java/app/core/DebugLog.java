/*
 * Gates Android logging on the device's identity: each logging method writes to Log only when
 * isTestDevice finds the device's IMEI in the testDeviceIds set.
 */
package app.core;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import app.device.DeviceUtils;

public class DebugLog {
    public static Set<String> testDeviceIds = new HashSet<>();

    static {
        testDeviceIds.add("864890030349103");
        testDeviceIds.add("357755071651465");
    }

    public static String testDeviceId;

    public static void debug(String tag, String msg) {
        if (isTestDevice()) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable throwable) {
        if (isTestDevice()) {
            Log.e(tag, msg, throwable);
        }
    }

    public static void debugWithError(String tag, String msg, Throwable throwable) {
        if (isTestDevice()) {
            Log.d(tag, msg, throwable);
        }
    }

    /**
     * 只有在测试设备上才输出日志
     */
    public static boolean isTestDevice() {
        // The IMEI is read lazily and then cached; a failed read leaves it blank, so the next call
        // retries. DeviceInfoWrapper.instance must be assigned first, or this check throws
        // NullPointerException.
        if (DeviceInfoWrapper.instance.isBlank(testDeviceId)) {
            try {
                testDeviceId = DeviceUtils.getImei(DeviceInfoWrapper.instance.getContext());
            } catch (Exception e) {
            }
        }
        return !DeviceInfoWrapper.instance.isBlank(testDeviceId) && testDeviceIds.contains(testDeviceId);
    }
}

/*
 * Shows a short text message from any thread. show2 calls showToast directly on the main thread
 * and posts it through a main-looper handler from any other thread. showToast uses CustomToast
 * when notifications are allowed for the app, or on one specific device model. Otherwise it adds a
 * WindowToast to the window of the given Activity or of the Activity that ActivityTracker
 * currently tracks.
 */
package app.toast;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.activity.ActivityTracker;
import app.toast.window.WindowToast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ToastUtil {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread, where the toast and its
     * views are created.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show2(final Context context, final String msg, final int length) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showToast(context, msg, length);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, msg, length);
                }
            });
        }
    }

    public static void showToast(Context context, String msg, int length) {
        try {
            if (isNotificationEnabled(context) || "OPPO R11".equals(Build.MODEL)) {
                CustomToast.makeText(context, msg, length).show();
            } else if (context instanceof Activity) {
                new WindowToast(context, msg, length, 1).show();
            } else {
                // For a context that is not an Activity, this falls back to the tracked current
                // activity. When none is tracked, the message is dropped without notice.
                Activity current = ActivityTracker.INSTANCE.currentActivity;
                if (current != null) {
                    new WindowToast(current, msg, length, 1).show();
                }
            }
        } catch (Exception e) {
            // Any failure while building or showing the toast is only logged, so callers never see
            // an exception.
            e.printStackTrace();
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        // The default is true, so a reflective check that fails on an older release is treated as
        // allowed.
        boolean pass = true;
        // API 24 and later provide areNotificationsEnabled directly. Earlier releases need the
        // hidden AppOps check below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            pass = manager.areNotificationsEnabled();
        } else {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the argument passed to get is ignored.
                int value = (int) opPostNotificationValue.get(Integer.class);
                int result = (int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg);
                // Only MODE_ALLOWED counts as enabled; any other mode returns false.
                pass = result == AppOpsManager.MODE_ALLOWED;
            } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException |
                     IllegalAccessException | RuntimeException | ClassNotFoundException e) {
            }
        }
        return pass;
    }
}

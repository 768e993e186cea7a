package app.h5.platform.report;

import android.util.Log;

public class DebugLogger {

    public static void log(String msg) {
        Log.w("DebugLogger", msg);
    }
}

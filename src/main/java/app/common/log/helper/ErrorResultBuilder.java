package app.common.log.helper;

import android.util.Log;

public class ErrorResultBuilder {
    /** Writes msg to the debug log under tag. */
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}

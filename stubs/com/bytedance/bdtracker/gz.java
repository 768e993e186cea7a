// Stand-in for ByteDance bdtracker's register report with its result (com.bytedance.bdtracker.gz,
// obfuscated; not served): a(method, success) queues "register:<method>:<success>".
package com.bytedance.bdtracker;

import android.util.Log;

public class gz {
    public static void a(String method, boolean success) {
        ku.g().events.add("register:" + method + ":" + success);
        Log.i("bdtracker", "report register " + method + " " + success);
    }
}

// Stand-in for ByteDance bdtracker's report queue (com.bytedance.bdtracker.ku, obfuscated; not served):
// g() is the queue, f() queues the "register" report. There is no report server; the queue keeps them.
package com.bytedance.bdtracker;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ku {
    private static final ku instance = new ku();
    public final List<String> events = new ArrayList<>();

    public static ku g() {
        return instance;
    }

    public void f() {
        events.add("register");
        Log.i("bdtracker", "report register");
    }
}

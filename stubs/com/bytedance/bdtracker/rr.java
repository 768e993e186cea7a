// Stand-in for ByteDance bdtracker's channel reader (com.bytedance.bdtracker.rr, an obfuscated name of one
// SDK build; not served). b(Context) reads the channel the package was built with, from the application's
// meta-data "CHANNEL"; null when the build wrote none.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class rr {
    public static String b(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

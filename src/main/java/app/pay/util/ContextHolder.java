package app.pay.util;

import android.app.Activity;

/** The pay screen that the SDK's preferences are read through. */
public class ContextHolder {
    public static Activity activity;
}

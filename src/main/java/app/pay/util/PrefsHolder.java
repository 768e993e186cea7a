package app.pay.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;

/** The pay SDK's preferences ("pay_data"): the chosen pay mode and the screen size. */
public class PrefsHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static SharedPreferences prefs;

    public static void init() {
        prefs = ContextHolder.activity.getSharedPreferences("pay_data", Context.MODE_PRIVATE);
    }
}

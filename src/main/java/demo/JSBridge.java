package demo;

import com.dortetix.AdsPlayer;
import com.dortetix.CalendarReminderUtils;
import com.dortetix.OsUtils;
import com.dortetix.Scanner;

import layaair.game.browser.ExportJavaFunction;

/**
 * The methods the game's JS calls with a callback. Each answer comes back through
 * ExportJavaFunction.CallBackToJS(JSBridge.class, name of the method, value), so the names here are
 * the callbacks' names. JS calls arrive off the UI thread; the helpers run on it.
 */
public class JSBridge {
    public static MainActivity mMainActivity;
    /** 0: the reward video was watched; 1: it failed or was skipped. */
    public static int rewardVideoCode = 1;

    public static void showAVideo(final String platform) {
        mMainActivity.runOnUiThread(() -> AdsPlayer.showAVideo(platform));
    }

    public static void rewardVideoBack() {
        ExportJavaFunction.CallBackToJS(JSBridge.class, "showAVideo", rewardVideoCode);
    }

    public static void showInteraction(final String platform) {
        mMainActivity.runOnUiThread(() -> AdsPlayer.showInteraction(platform));
    }

    public static void addCalendarEvent(final String title, final String description, final int hour, final int min, final int previous) {
        mMainActivity.runOnUiThread(() -> CalendarReminderUtils.addCalendarEventJS(title, description, hour, min, previous));
    }

    public static void scanqrcode() {
        mMainActivity.runOnUiThread(() -> Scanner.scan());
    }

    public static boolean getMark(String key, boolean defaultV) {
        return OsUtils.getMark(mMainActivity, key, defaultV);
    }

    public static int getMarkInt(String key, int defaultV) {
        return OsUtils.getMark(mMainActivity, key, defaultV);
    }
}

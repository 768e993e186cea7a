package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.CalendarContract;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.bdtracker.ku;
import com.dortetix.TTAdPlayer;
import com.dortetix.AdsPlayer;
import com.dortetix.OsUtils;
import com.dortetix.Scanner;
import com.dortetix.WebActivity;
import com.zxing.android.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.List;

import layaair.game.browser.ExportJavaFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private static final String[] GATE = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    /** Counts the game starts of the real activity. */
    public static class CountingActivity extends MainActivity {
        int starts;

        @Override
        public void tryStartgame() {
            starts++;
            super.tryStartgame();
        }
    }

    private CountingActivity activity;
    private ViewGroup content;

    @Before
    public void start() {
        ExportJavaFunction.calls.clear();
        activity = Robolectric.buildActivity(CountingActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        shadowOf(activity).clearNextStartedActivities();
        idle(0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String lastCall() {
        return ExportJavaFunction.calls.get(ExportJavaFunction.calls.size() - 1);
    }

    private static void close(Dialog dialog) {
        dialog.dismiss();
        idle(0);
    }

    private void grant(String... permissions) {
        shadowOf(activity.getApplication()).grantPermissions(permissions);
    }

    // content: game view, express layer, TT small-express layer, TT banner, splash, logo strip
    private ViewGroup expressLayer() {
        return (ViewGroup) content.getChildAt(1);
    }

    private ViewGroup simLayer() {
        return (ViewGroup) content.getChildAt(2);
    }

    @Test
    public void adStartUpInitialisesPangleAndAddsTheHiddenExpressLayer() {
        assertNotNull(activity._adsPlayer.ttadMgr);
        assertNotNull(activity._adsPlayer.ttadNtv);
        assertNotNull(activity._adsPlayer._ttAdPlayer);
        assertEquals(6, content.getChildCount());
        assertEquals(View.GONE, expressLayer().getVisibility());
        assertEquals(View.GONE, simLayer().getVisibility());
    }

    @Test
    public void splashShowsOverTheLogoStripAtTheBottomThenCloses() {
        ViewGroup splash = (ViewGroup) content.getChildAt(4);
        ViewGroup logo = (ViewGroup) content.getChildAt(5);
        assertEquals("开屏广告  跳过", ((TextView) splash.getChildAt(0)).getText().toString());
        assertEquals(1, logo.getChildCount());
        assertEquals(content.getHeight(), logo.getBottom());
        assertEquals(content.getHeight() - 265, logo.getTop());
        assertEquals(logo.getTop(), splash.getBottom());

        idle(5000);
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(View.GONE, logo.getVisibility());
    }

    @Test
    public void rewardVideoWatchedTellsJsZero() {
        AdsPlayer.loadVideo();
        idle(0);
        ExportJavaFunction.calls.clear();
        // the next ad fails to load while this one plays: JS still hears 0, once
        String id = TTAdPlayer.REWARD_VIDEO_ID;
        TTAdPlayer.REWARD_VIDEO_ID = "";
        try {
            AdsPlayer.showAVideo("tt");
            idle(15000);
            close(ShadowDialog.getLatestDialog());
        } finally {
            TTAdPlayer.REWARD_VIDEO_ID = id;
        }
        assertEquals(List.of("JSBridge.showAVideo <- 0"), ExportJavaFunction.calls);
    }

    @Test
    public void gdtRewardVideoAnswersJsOnceAtClose() {
        AdsPlayer.loadVideo();
        idle(0);
        ExportJavaFunction.calls.clear();
        AdsPlayer.showAVideo("gdt");
        idle(15000);
        close(ShadowDialog.getLatestDialog());
        assertEquals(List.of("JSBridge.showAVideo <- 0"), ExportJavaFunction.calls);

        ExportJavaFunction.calls.clear();
        AdsPlayer.showAVideo("gdt");
        idle(1000);
        close(ShadowDialog.getLatestDialog());
        assertEquals(List.of("JSBridge.showAVideo <- 1"), ExportJavaFunction.calls);
    }

    @Test
    public void rewardVideoNotLoadedOrSkippedTellsJsOne() {
        AdsPlayer.showAVideo("gdt");
        assertEquals("JSBridge.showAVideo <- 1", lastCall());
        AdsPlayer.showAVideo("tt");
        assertEquals("JSBridge.showAVideo <- 1", lastCall());

        idle(0);
        ExportJavaFunction.calls.clear();
        AdsPlayer.showAVideo("tt");
        idle(1000);
        close(ShadowDialog.getLatestDialog());
        assertEquals("JSBridge.showAVideo <- 1", lastCall());

        // the GDT ad loaded at the first call has expired half an hour later: JS hears 1 at once
        idle(com.qq.e.ads.rewardvideo.RewardVideoAD.EXPIRE_MS);
        ExportJavaFunction.calls.clear();
        AdsPlayer.showAVideo("gdt");
        assertEquals(List.of("JSBridge.showAVideo <- 1"), ExportJavaFunction.calls);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void ttExpressAdMovesWithItsFrame() {
        AdsPlayer.showExpress("tt", 300);
        idle(0);
        ViewGroup layer = expressLayer();
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertEquals(2, layer.getChildCount()); // the ad under its rainbow frame
        View ad = layer.getChildAt(0), frame = layer.getChildAt(1);
        assertEquals(layer.getHeight() - 300 * layer.getWidth() / 750f, ad.getY(), 0.5f);
        float frameAbove = ad.getY() - frame.getY();

        AdsPlayer.changeExpressPos("tt", 600);
        assertEquals(layer.getHeight() - 600 * layer.getWidth() / 750f, ad.getY(), 0.5f);
        assertEquals(frameAbove, ad.getY() - frame.getY(), 0.5f);
        AdsPlayer.hideExpress();
        assertEquals(View.GONE, layer.getVisibility());

        AdsPlayer.showSimExpress("tt");
        idle(0);
        assertEquals(View.VISIBLE, simLayer().getVisibility());
        assertEquals(1, simLayer().getChildCount());
        AdsPlayer.hideSimExpress();
        assertEquals(View.GONE, simLayer().getVisibility());
        assertEquals(0, simLayer().getChildCount());
    }

    @Test
    public void gdtExpressAdsShowMoveAndHide() {
        ViewGroup layer = expressLayer();
        AdsPlayer.showExpress("gdt", 300);
        idle(0);
        assertEquals(View.VISIBLE, layer.getVisibility());
        View ad = layer.getChildAt(0);
        AdsPlayer.changeExpressPos("gdt", 600);
        assertEquals(layer.getHeight() - 600 * layer.getWidth() / 750f, ad.getY(), 0.5f);
        AdsPlayer.hideExpress();
        assertEquals(View.GONE, layer.getVisibility());
        assertEquals(0, layer.getChildCount());

        AdsPlayer.showSimExpress("gdt");
        idle(0);
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertEquals(1, layer.getChildCount());
        AdsPlayer.hideSimExpress();
        assertEquals(0, layer.getChildCount());
    }

    @Test
    public void interstitialCloseTellsJs() {
        for (String platform : new String[]{"tt", "gdt"}) {
            ExportJavaFunction.calls.clear();
            JSBridge.showInteraction(platform);
            idle(0);
            close(ShadowDialog.getLatestDialog());
            assertEquals(platform, "JSBridge.showInteraction <- {\"interaction\":\"1\"}", lastCall());
        }
    }

    private ImageView bannerImage() throws InterruptedException {
        ViewGroup banner = (ViewGroup) content.getChildAt(3);
        assertEquals(content.getHeight(), banner.getBottom());
        ImageView image = (ImageView) banner.getChildAt(0);
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(0);
        }
        return image;
    }

    @Test
    public void ttBannerShowsTheAdsImageAtTheBottomUntilHidden() throws Exception {
        AdsPlayer.showABanner("tt");
        idle(0);
        ImageView image = bannerImage();
        assertEquals(600, image.getDrawable().getIntrinsicWidth());
        assertTrue(image.performClick());

        AdsPlayer.hideBanner("tt");
        idle(0);
        assertEquals(0, ((ViewGroup) content.getChildAt(3)).getChildCount());
        AdsPlayer.showABanner("tt");
        idle(0);
        assertNotNull(bannerImage().getDrawable());
    }

    @Test
    public void osUtilsHelpers() throws Exception {
        assertEquals("0_0", OsUtils.getChannelParams());
        OsUtils.reportRegister();
        OsUtils.setRegister("wechat", true);
        assertTrue(ku.g().events.containsAll(List.of("register", "register:wechat:true")));

        OsUtils.copyToClipboard("邀请码 123");
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 123", cm.getPrimaryClip().getItemAt(0).getText().toString());

        OsUtils.putMark("signed", true);
        OsUtils.putMarkInt("level", 7);
        assertEquals(true, JSBridge.getMark("signed", false));
        assertEquals(7, JSBridge.getMarkInt("level", 0));

        assertEquals(false, OsUtils.isWeixinAvilible());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        assertEquals(true, OsUtils.isWeixinAvilible());

        Bitmap red = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        File dir = new File(activity.getCacheDir(), "share");
        File file = new File(dir, "a.png");
        OsUtils.generateImageFileByBase64("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.DEFAULT), dir.getPath(), file.getPath());
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(Color.RED, saved.getPixel(3, 2));

        OsUtils.openURL("https://example.com/");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/", view.getDataString());

        shadowOf(activity).clearNextStartedActivities();
        OsUtils.openWeb("https://example.com/rule");
        org.robolectric.shadows.ShadowActivity.IntentForResult web = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WebActivity.class.getName(), web.intent.getComponent().getClassName());
        assertEquals("https://example.com/rule", web.intent.getStringExtra("url"));
        assertEquals(3025, web.requestCode);

        assertEquals(Build.SERIAL, OsUtils.getDeviceId());
        grant(Manifest.permission.READ_PHONE_STATE);
        shadowOf((android.telephony.TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        assertEquals("860000000000001", OsUtils.getDeviceId());
        assertEquals(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode, OsUtils.getLocalVersion());

        shadowOf(activity).clearNextStartedActivities();
        OsUtils.textDialog("请开启权限");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(5000, settings.requestCode);
    }

    @Test
    public void startGateStartsTheGameOnceWhenGranted() {
        assertEquals(1024, shadowOf(activity).getLastRequestedPermission().requestCode);
        grant(GATE);
        activity.onRequestPermissionsResult(1024, GATE, new int[]{0, 0, 0});
        activity.onRequestPermissionsResult(1024, GATE, new int[]{0, 0, 0});
        assertEquals("true", MainActivity.permissionAllPassed);
        assertEquals(1, activity.starts);
    }

    @Test
    public void startGateRefusedLeadsToTheSettingsAndStartsWhenGrantedThere() {
        activity.onRequestPermissionsResult(1024, GATE, new int[]{-1, -1, -1});
        shadowOf(activity).clearNextStartedActivities();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2048, settings.requestCode);
        assertEquals(0, activity.starts);

        grant(GATE);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, activity.starts);
    }

    /** The one calendar on the device, as the Calendar provider lists it. */
    static class Calendars extends BaseCursor {
        final MatrixCursor rows = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});

        Calendars() {
            rows.addRow(new Object[]{7});
        }

        @Override
        public int getCount() {
            return rows.getCount();
        }

        @Override
        public boolean moveToFirst() {
            return rows.moveToFirst();
        }

        @Override
        public int getColumnIndex(String column) {
            return rows.getColumnIndex(column);
        }

        @Override
        public int getInt(int column) {
            return rows.getInt(column);
        }

        @Override
        public void close() {
        }
    }

    @Test
    public void calendarReminderWritesADailyEventWithItsAlert() {
        grant(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        resolver.setCursor(Uri.parse("content://com.android.calendar/calendars"), new Calendars());

        JSBridge.addCalendarEvent("每日签到", "来领金币", 20, 30, 5);
        idle(0);

        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        assertEquals(2, inserts.size());
        ContentValues event = inserts.get(0).getContentValues();
        assertEquals("每日签到", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(7, (int) event.getAsInteger(CalendarContract.Events.CALENDAR_ID));
        assertEquals("FREQ=DAILY;COUNT=7", event.getAsString(CalendarContract.Events.RRULE));
        assertEquals(600000, event.getAsLong(CalendarContract.Events.DTEND) - event.getAsLong(CalendarContract.Events.DTSTART));
        ContentValues alert = inserts.get(1).getContentValues();
        assertEquals(5, (int) alert.getAsInteger(CalendarContract.Reminders.MINUTES));
        assertEquals(CalendarContract.Reminders.METHOD_ALERT, (int) alert.getAsInteger(CalendarContract.Reminders.METHOD));
        assertEquals("JSBridge.addCalendarEvent <- {\"ready\":\"true\"}", lastCall());
    }

    @Test
    public void qrScanSendsTheScannedTextToJs() {
        grant(Manifest.permission.CAMERA);
        JSBridge.scanqrcode();
        idle(0);
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(Scanner.REQUEST_CODE_SCAN, scan.requestCode);

        Activity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(scan.intent).setData(Uri.parse("https://example.com/invite?code=42"))).setup().get();
        shadowOf(activity).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        idle(0);
        assertEquals("JSBridge.scanqrcode <- {\"result\":\"https:\\/\\/example.com\\/invite?code=42\"}", lastCall());
    }

    private void answer(int requestCode, int... results) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(requestCode, asked.requestCode);
        activity.onRequestPermissionsResult(requestCode, results.length == 0 ? new String[0] : asked.requestedPermissions, results);
        idle(0);
        if (results.length == 0) { // cancelled: nothing asks again by itself
            assertTrue(asked == shadowOf(activity).getLastRequestedPermission());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    private String settingsMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void questionsAskedTwiceAnswerOnceWhenGrantedAndLeadToSettingsWhenRefused() {
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        resolver.setCursor(Uri.parse("content://com.android.calendar/calendars"), new Calendars());
        JSBridge.addCalendarEvent("每日签到", "来领金币", 20, 30, 5);
        JSBridge.addCalendarEvent("每日任务", "来领金币", 21, 0, 5);
        idle(0);
        answer(1025);
        answer(1025, -1, -1);
        assertEquals("需要开启日历提醒权限，请前往设置开启。", settingsMessage());
        assertEquals(0, resolver.getInsertStatements().size());
        grant(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        answer(1025, 0, 0);
        assertEquals("每日任务", resolver.getInsertStatements().get(0).getContentValues().getAsString(CalendarContract.Events.TITLE));
        assertEquals(List.of("JSBridge.addCalendarEvent <- {\"ready\":\"true\"}"), ExportJavaFunction.calls);

        ShadowDialog.reset();
        JSBridge.scanqrcode();
        JSBridge.scanqrcode();
        idle(0);
        answer(1026);
        answer(1026, -1);
        assertEquals("需要开启日历相机权限，请前往设置开启。", settingsMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
        grant(Manifest.permission.CAMERA);
        answer(1026, 0);
        assertEquals(CaptureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

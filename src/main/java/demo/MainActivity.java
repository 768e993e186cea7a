package demo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.dortetix.AdsPlayer;
import com.dortetix.CalendarReminderUtils;
import com.dortetix.OsUtils;
import com.dortetix.PermissionCheck;
import com.dortetix.Scanner;

/**
 * The LayaAir game's activity: the game view (the engine is not rebuilt here), the ads with their
 * splash, the Java helpers that JS calls, and the start gate that starts the game once its
 * permissions are granted.
 */
public class MainActivity extends Activity {
    public static String permissionAllPassed = "false";
    private PermissionCheck _permissionCheck;
    AdsPlayer _adsPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionAllPassed = "false";
        setContentView(new FrameLayout(this));
        JSBridge.mMainActivity = this;
        new OsUtils(this);
        CalendarReminderUtils.init(this);
        Scanner.init(this);
        _adsPlayer = new AdsPlayer();
        _adsPlayer.initAds(this);
        _adsPlayer._ttAdPlayer.showSplash();
        _permissionCheck = new PermissionCheck();
        _permissionCheck.init(this);
        _permissionCheck.checkPremissions();
    }

    /** Called once by PermissionCheck when every permission is granted: the game starts and preloads its reward videos. */
    public void tryStartgame() {
        AdsPlayer.loadVideo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result is a cancelled question: nothing is granted, and nothing asks again from here.
        boolean cancelled = grantResults.length == 0, granted = !cancelled;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        switch (requestCode) {
            case 1024:
                _permissionCheck.checkPremissions2();
                break;
            case 1025:
                if (granted) CalendarReminderUtils.addCalendarEventAgain(); else if (!cancelled) _permissionCheck.showSetting(2025);
                break;
            case 1026:
                if (granted) Scanner.scan(); else if (!cancelled) _permissionCheck.showSetting(2026);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2048:
                _permissionCheck.checkPremissions2();
                break;
            case 2025:
                CalendarReminderUtils.addCalendarEventAgain();
                break;
            case 2026:
                Scanner.scan();
                break;
            case 3024:
                Scanner.result(requestCode, data);
                break;
        }
    }
}

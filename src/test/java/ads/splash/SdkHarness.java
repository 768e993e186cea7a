package ads.splash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.adkit.core.ads.plan.AdPlanManager;
import com.adkit.core.ads.plan.PlanSyncer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.core.DeviceInfoWrapper;
import standin.AdServer;
import standin.StandInServer;

/** Starts the H5 shell (MainActivity starts the SDK) against the stand-in servers, for the tests. */
public final class SdkHarness {
    public static AdSdkBridge start() throws Exception {
        // the setting is the JVM's: point it at this sandbox's server, and forget links from another
        System.setProperty("ads.splash.AdUrls.baseUrl", StandInServer.start().baseUrl());
        for (java.lang.reflect.Field link : app.report.LinkConfig.class.getFields()) {
            if (link.getType() == String.class) {
                link.set(app.report.LinkConfig.getInstance(), null);
            }
        }
        AdServer.reports.clear();
        AdPlanManager.plans.clear();
        PlanSyncer.Holder.INSTANCE.reset();
        DeviceInfoWrapper.debugEnabled = false;
        AdManager.initialized = false;
        app.activity.ActivityTracker.INSTANCE = null;
        Application app = RuntimeEnvironment.getApplication();
        // the device has been up a while and has its android id and user agent
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.provider.Settings.Secure.putString(app.getContentResolver(), "android_id", "5c1a7e0b2d9f4e11");
        Robolectric.buildActivity(com.dortetix.h5game.MainActivity.class).setup();
        AdSdkBridge bridge = (AdSdkBridge) com.adkit.core.ads.AdSdk.service;
        waitFor(() -> !AdPlanManager.plans.isEmpty());
        return bridge;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out " + standin.AdServer.reports.size());
        }
    }
}

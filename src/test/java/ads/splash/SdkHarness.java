package ads.splash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.adkit.core.ads.AdSdkConfig;
import com.adkit.core.ads.plan.AdPlanManager;
import com.adkit.core.ads.plan.PlanSyncer;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ad.ids.AdIdProvider;
import ad.ids.TTAdManagerProvider;
import ads.adapter.RewardVideoAdLoader;
import app.core.DeviceInfoWrapper;
import app.game.ad.AdHost;
import standin.AdServer;
import standin.StandInServer;

/** Starts the SDK as the H5 shell does, against the stand-in servers, for the tests. */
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
        AdHost.adManager = TTAdSdk.init(app, new TTAdConfig.Builder().appId("tt-app").build());
        AdSdkConfig config = new AdSdkConfig();
        config.application = app;
        config.idProvider = new AdIdProvider();
        AdSdkBridge bridge = new AdSdkBridge(config);
        bridge.registerFeedLoaderFactory(DeviceInfoWrapper.instance.clampValue(1, 2, 1), () -> new RewardVideoAdLoader(new TTAdManagerProvider()));
        bridge.registerFeedLoaderFactory(DeviceInfoWrapper.instance.clampValue(2, 2, 1), () -> new ad.gdt.adapter.RewardVideoLoader());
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

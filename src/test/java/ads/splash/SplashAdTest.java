package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.adkit.core.ads.api.AdCallback2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ad.mediation.MediationRequest;
import standin.AdServer;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void splashShowsThePlansFirstNetworkAndEndsWhenSkipped() throws Exception {
        AdSdkBridge bridge = SdkHarness.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> events = new ArrayList<>();
        MediationRequest request = new MediationRequest();
        request.slotId = "splash";
        bridge.createSplashAd("splash").loadAd(activity, container, request, new AdCallback2() {
            public void onAdShown() { events.add("shown"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClosed() { events.add("closed"); }
            public void onSkip() { events.add("skip"); }
            public void onNoAd() { events.add("noad"); }
            public void onTimeout() { events.add("timeout"); }
        });
        SdkHarness.waitFor(() -> !events.isEmpty());
        assertEquals("shown", events.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View splash = findText(container, "开屏广告  跳过");
        splash.performClick();
        assertEquals(List.of("shown", "skip"), events);

        bridge.createSplashAd("nothing").loadAd(activity, container, request, new AdCallback2() {
            public void onAdShown() { }
            public void onAdClicked() { }
            public void onAdClosed() { }
            public void onSkip() { }
            public void onNoAd() { events.add("noad"); }
            public void onTimeout() { }
        });
        SdkHarness.waitFor(() -> events.size() == 3);
        assertEquals("noad", events.get(2));
    }

    @Test
    public void splashReportsCarryThePlanItemsAdIdTypeAndCount() throws Exception {
        AdSdkBridge bridge = SdkHarness.start();
        AdEngineRulesTest.plan("gdtsplash", AdServer.plan("gdtsplash", 3, 1, AdServer.item("gdt-splash", 2, "gdt", 2, 3, "gdt-app", "gdt-splash-pos")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> events = new ArrayList<>();
        bridge.createSplashAd("gdtsplash").loadAd(activity, container, AdEngineRulesTest.request("gdtsplash"), new AdCallback2() {
            public void onAdShown() { events.add("shown"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClosed() { }
            public void onSkip() { }
            public void onNoAd() { }
            public void onTimeout() { }
        });
        SdkHarness.waitFor(() -> !events.isEmpty());
        findText(container, "开屏广告 gdt-splash-pos").performClick();
        assertEquals(List.of("shown", "clicked"), events);
        for (String event : new String[]{"sdknewrequest", "sdkreturn", "sdkshow", "sdkclick"}) {
            SdkHarness.waitFor(() -> AdServer.reports(event).stream().anyMatch(r -> "gdtsplash".equals(r.get("slotid"))));
            Map<String, String> report = AdServer.reports(event).stream().filter(r -> "gdtsplash".equals(r.get("slotid"))).findFirst().get();
            assertEquals(event, "gdt-splash", report.get("adid"));
            assertEquals(event, "3", report.get("adtype"));
        }
        assertEquals("1", AdServer.reports("sdkreturn").stream().filter(r -> "gdtsplash".equals(r.get("slotid"))).findFirst().get().get("count"));
    }

    static android.view.View findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

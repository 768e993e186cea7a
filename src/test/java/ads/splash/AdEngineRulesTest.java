package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adkit.core.ads.api.AdLoadCallback2;
import com.adkit.core.ads.plan.PlanSyncer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import app.ad.mediation.AdException;
import app.ad.mediation.BaseAd;
import app.ad.mediation.FullScreenAd;
import app.ad.mediation.MediationRequest;
import standin.AdServer;

@RunWith(RobolectricTestRunner.class)
public class AdEngineRulesTest {

    @Test
    public void aPooledAdIsServedBeforeANewLoadUntilItExpires() throws Exception {
        AdSdkBridge bridge = SdkHarness.start();
        Object first = roll(bridge, "reward", false);
        int requests = requestsSent();
        assertSame(first, roll(bridge, "reward", true));
        assertEquals(requests, requestsSent());

        Object pooled = roll(bridge, "reward", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        Object fresh = roll(bridge, "reward", true);
        assertNotSame(pooled, fresh);
        assertTrue(requestsSent() > requests + 1);
    }

    @Test
    public void callerErrorsSayWhyNoAdCame() throws Exception {
        AdSdkBridge bridge = SdkHarness.start();
        plan("off", AdServer.plan("off", 2, 0, AdServer.item("tt", 1, "tt", 1, 2, "a", "c")));
        plan("empty", AdServer.plan("empty", 2, 1));
        plan("mismatch", AdServer.plan("mismatch", 1, 1, AdServer.item("tt", 1, "tt", 1, 1, "a", "c")));
        plan("nosource", AdServer.plan("nosource", 2, 1, AdServer.item("rival", 6, "rival", 6, 2, "a", "c")));
        assertEquals(2, ((AdException) roll(bridge, "off", true)).errorCode);
        assertEquals(3, ((AdException) roll(bridge, "empty", true)).errorCode);
        assertEquals(8, ((AdException) roll(bridge, "mismatch", true)).errorCode);
        assertEquals(4, ((AdException) roll(bridge, "nosource", true)).errorCode);
        SdkHarness.waitFor(() -> AdServer.reports("sdkreturn").stream().anyMatch(r -> "7".equals(r.get("errorcode"))));

        AtomicReference<Object> second = new AtomicReference<>();
        bridge.loadNativeAd("reward", false, request("reward"), callback(new AtomicReference<>(), true));
        bridge.loadNativeAd("reward", false, request("reward"), callback(second, true));
        SdkHarness.waitFor(() -> second.get() != null);
        assertEquals(1, ((AdException) second.get()).errorCode);
    }

    @Test
    public void planItemsStartInOrderEachWaitingForTheOneBefore() throws Exception {
        AdSdkBridge bridge = SdkHarness.start();
        // a network that never answers, first in the plan
        bridge.registerFeedLoaderFactory(app.core.DeviceInfoWrapper.instance.clampValue(4, 2, 1),
                () -> (app.ad.api.AdLoader<FullScreenAd>) (context, request, callback) -> { });
        plan("spaced", AdServer.plan("spaced", 2, 1, AdServer.item("silent", 4, "own", 4, 2, "a", "c"),
                AdServer.item("gdt-reward", 2, "gdt", 2, 2, "gdt-app", "gdt-reward-pos")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AtomicReference<Object> ad = new AtomicReference<>();
        bridge.loadNativeAd("spaced", false, request("spaced"), callback(ad, true));
        SdkHarness.waitFor(() -> ad.get() != null);
        assertTrue(ad.get() instanceof ad.gdt.adapter.RewardVideoAd);
        SdkHarness.waitFor(() -> AdServer.reports("sdknewrequest").stream().filter(r -> "spaced".equals(r.get("slotid"))).count() == 2);
        java.util.List<java.util.Map<String, String>> sent = new java.util.ArrayList<>();
        AdServer.reports("sdknewrequest").stream().filter(r -> "spaced".equals(r.get("slotid"))).forEach(sent::add);
        sent.sort(java.util.Comparator.comparing(r -> r.get("index")));
        assertEquals("silent", sent.get(0).get("adid"));
        assertEquals("gdt-reward", sent.get(1).get("adid"));
        assertTrue(Long.parseLong(sent.get(1).get("requesttime")) - Long.parseLong(sent.get(0).get("requesttime")) >= 2900);
    }

    @Test
    public void reportsRequestsReturnsOneImpressionAndEveryClick() throws Exception {
        AdSdkBridge bridge = SdkHarness.start();
        FullScreenAd ad = (FullScreenAd) roll(bridge, "reward", true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkBridgeTest.play(activity, ad, false);
        ((BaseAd) ad).tracker.onAdShow();
        ((BaseAd) ad).tracker.onAdClick();
        String batch = ((BaseAd) ad).source.osVersion;
        SdkHarness.waitFor(() -> of("sdkclick", batch) == 2 && of("sdkshow", batch) == 1
                && of("sdkreturn", batch) == 1 && of("sdknewrequest", batch) == 1);
        assertTrue(AdServer.reports("sdkshow").stream().anyMatch(r -> batch.equals(r.get("batch")) && "tt-reward".equals(r.get("adid"))));
    }

    static long of(String event, String batch) {
        return AdServer.reports(event).stream().filter(r -> batch.equals(r.get("batch"))).count();
    }

    static int requestsSent() throws InterruptedException {
        Thread.sleep(300);
        return AdServer.reports("sdknewrequest").size();
    }

    static void plan(String slot, JSONObject plan) {
        AdServer.plans.put(slot, plan);
        PlanSyncer.Holder.INSTANCE.reset();
        PlanSyncer.Holder.INSTANCE.sync();
    }

    static MediationRequest request(String slot) {
        MediationRequest request = new MediationRequest();
        request.slotId = slot;
        return request;
    }

    static AdLoadCallback2<FullScreenAd> callback(AtomicReference<Object> result, boolean keep) {
        return new AdLoadCallback2<FullScreenAd>() {
            @Override
            public boolean onLoaded(FullScreenAd ad) {
                result.set(ad);
                return keep;
            }

            @Override
            public void onError(AdException error) {
                result.set(error);
            }
        };
    }

    /** One load a second after the last; its ad (kept by the caller or left to the pool) or error. */
    static Object roll(AdSdkBridge bridge, String slot, boolean keep) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AtomicReference<Object> result = new AtomicReference<>();
        bridge.loadNativeAd(slot, false, request(slot), callback(result, keep));
        for (int i = 0; i < 100 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return result.get();
    }
}

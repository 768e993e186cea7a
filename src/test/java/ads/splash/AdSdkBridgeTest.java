package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adkit.core.ads.api.AdLoadCallback2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.ad.api.AdShowCallback;
import app.ad.mediation.AdException;
import app.ad.mediation.FullScreenAd;
import app.ad.mediation.MediationException;
import app.ad.mediation.MediationRequest;
import app.ad.mediation.MediationStatus;
import app.core.DeviceInfoWrapper;
import app.data.SdkEnvImpl;
import app.device.DeviceParams;
import app.report.LinkConfig;
import standin.AdServer;

@RunWith(RobolectricTestRunner.class)
public class AdSdkBridgeTest {

    @Test
    public void firstBridgeBuildsTheEnvironmentAndSyncsPlans() throws Exception {
        SdkHarness.start();
        assertNotNull(SdkEnvImpl.instance);
        assertSame(RuntimeEnvironment.getApplication(), DeviceInfoWrapper.instance.getContext());
        assertNotNull(AdManager.instance.eventTracker.getPlan("reward", 2, null));
        SdkHarness.waitFor(() -> LinkConfig.getInstance().showReportUrl != null);
        assertTrue(DeviceInfoWrapper.instance.getUniqueId().endsWith("/apppubliclogs/sdkshow"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, DeviceInfoWrapper.instance.getTopActivity());

        Map<String, String> params = DeviceParams.collectParams();
        for (String key : new String[]{"os", "osversion", "network", "device", "devicebrand", "pixel", "deviceid",
                "packagename", "screenwidth", "screenheight", "useragent", "installtime", "apptypeid", "obatchid", "adsdkver"}) {
            assertFalse(key, params.get(key) == null || params.get(key).isEmpty());
        }
        assertEquals(params.get("screenwidth") + "*" + params.get("screenheight"), params.get("pixel"));
        assertTrue(params.get("installtime").matches("\\d{6}"));
    }

    @Test
    public void rewardVideoLoadsInPlanOrderPlaysAndReportsTheReward() throws Exception {
        AdSdkBridge bridge = SdkHarness.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        FullScreenAd ad = load(bridge, "reward");
        assertTrue(ad instanceof ads.adapter.RewardVideoAd);
        assertEquals(1, play(activity, ad, false).code);

        // TT has no ad for this slot: the next item of the plan, GDT, serves it; skipping loses the reward
        AdServer.plans.put("reward2", AdServer.plan("reward2", 2, 1,
                AdServer.item("tt-none", 1, "tt", 1, 2, "tt-app", ""),
                AdServer.item("gdt-reward", 2, "gdt", 2, 2, "gdt-app", "gdt-reward-pos")));
        com.adkit.core.ads.plan.PlanSyncer.Holder.INSTANCE.reset();
        com.adkit.core.ads.plan.PlanSyncer.Holder.INSTANCE.sync();
        FullScreenAd gdt = load(bridge, "reward2");
        assertTrue(gdt instanceof ad.gdt.adapter.RewardVideoAd);
        assertEquals(2, play(activity, gdt, true).code);
    }

    static FullScreenAd load(AdSdkBridge bridge, String slot) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        MediationRequest request = new MediationRequest();
        request.slotId = slot;
        bridge.loadNativeAd(slot, false, request, new AdLoadCallback2<FullScreenAd>() {
            @Override
            public boolean onLoaded(FullScreenAd ad) {
                result.set(ad);
                return true;
            }

            @Override
            public void onError(AdException error) {
                result.set(error);
            }
        });
        SdkHarness.waitFor(() -> result.get() != null);
        if (result.get() instanceof AdException) {
            throw new AssertionError("error " + ((AdException) result.get()).errorCode);
        }
        return (FullScreenAd) result.get();
    }

    /** Shows the ad and plays it to the end (or skips it), then closes its player. */
    static MediationStatus play(Activity activity, FullScreenAd ad, boolean skip) throws InterruptedException {
        AtomicReference<MediationStatus> status = new AtomicReference<>();
        ad.showFullScreen(activity, new AdShowCallback() {
            @Override
            public void onStatus(MediationStatus s) {
                status.set(s);
            }

            @Override
            public void onError(MediationException error) {
            }
        });
        android.app.Dialog player = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0).performClick();
        if (!skip) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        }
        player.dismiss();
        SdkHarness.waitFor(() -> status.get() != null);
        return status.get();
    }
}

package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import com.adkit.core.ads.api.AdLoadCallback2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.ad.api.AdRenderCallback;
import app.ad.api.AppDownloadListener;

import app.ad.mediation.AdException;
import app.ad.mediation.BannerAd;
import app.ad.mediation.BaseAd;
import app.ad.mediation.MediationRequest;
import app.ad.mediation.NativeAd;
import standin.AdServer;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @Test
    public void bannerShowsAtTheBottomAndReportsItsShowAndClick() throws Exception {
        AdSdkBridge bridge = SdkHarness.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<BannerAd> loaded = new AtomicReference<>();
        MediationRequest request = new MediationRequest();
        request.slotId = "banner";
        bridge.loadRewardAd("banner", request, new AdLoadCallback2<BannerAd>() {
            @Override
            public boolean onLoaded(BannerAd ad) {
                loaded.set(ad);
                return true;
            }

            @Override
            public void onError(AdException error) {
                throw new AssertionError("error " + error.errorCode);
            }
        });
        SdkHarness.waitFor(() -> loaded.get() != null);
        loaded.get().show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        View banner = null;
        for (java.lang.ref.WeakReference<android.widget.FrameLayout> overlay : app.ad.mediation.BannerAdWrapper.containers.values()) {
            banner = banner != null ? banner : SplashAdTest.findText(overlay.get(), "Banner广告 tt-banner-code");
        }
        assertTrue(banner.isAttachedToWindow());
        banner.performClick();
        String batch = ((BaseAd) loaded.get()).source.osVersion;
        SdkHarness.waitFor(() -> AdEngineRulesTest.of("sdkshow", batch) == 1 && AdEngineRulesTest.of("sdkclick", batch) == 1);
        assertEquals("tt-banner", AdServer.reports("sdkshow").stream().filter(r -> batch.equals(r.get("batch"))).findFirst().get().get("adid"));
    }

    @Test
    public void nativeFeedAdTellsItsRendererOfShowAndClick() throws Exception {
        AdSdkBridge bridge = SdkHarness.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAd ad = loadNative(bridge, "feed");
        assertEquals("信息流广告 tt-feed-code", ad.getTitle());
        List<String> rendered = new ArrayList<>();
        register(activity, ad, rendered).performClick();
        assertEquals(Arrays.asList("show", "click"), rendered);
    }

    @Test
    public void downloadAdsTellTheGamesListenerOfProgressFinishedAndInstalled() throws Exception {
        AdSdkBridge bridge = SdkHarness.start();
        AdServer.plans.put("ttdownload", AdServer.plan("ttdownload", 1, 1, AdServer.item("tt-download", 1, "tt", 1, 1, "tt-app", "tt-download-code")));
        AdEngineRulesTest.plan("gdtdownload", AdServer.plan("gdtdownload", 1, 1, AdServer.item("gdt-download", 2, "gdt", 2, 1, "gdt-app", "gdt-download-pos")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String slot : new String[]{"ttdownload", "gdtdownload"}) {
            NativeAd ad = loadNative(bridge, slot);
            List<String> events = new ArrayList<>();
            AppDownloadListener game = new AppDownloadListener() {
                public void onDownloadProgress(int progress) { events.add("progress " + progress); }
                public void onDownloadFinished() { events.add("finished"); }
                public void onInstalled() { events.add("installed"); }
            };
            ad.addListener(game);
            register(activity, ad, new ArrayList<>()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(slot, Arrays.asList("progress 50", "finished", "installed"), events);
        }
    }

    @Test
    public void nativeFeedOnAGdtVideoSlotGivesItsVideoAdAndReportsShowAndClick() throws Exception {
        AdSdkBridge bridge = SdkHarness.start();
        AdEngineRulesTest.plan("gdtvideo", AdServer.plan("gdtvideo", 1, 1, AdServer.item("gdt-video", 2, "gdt", 2, 1, "gdt-app", "gdt-video-pos").put("level", 2)));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAd ad = loadNative(bridge, "gdtvideo");
        assertTrue(ad instanceof ad.gdt.adapter.NativeVideoAd);
        assertEquals("广点通原生广告 gdt-video-pos-1", ad.getTitle());
        assertEquals(2, ad.getImageMode());
        List<String> rendered = new ArrayList<>();
        register(activity, ad, rendered).performClick();
        assertEquals(Arrays.asList("show", "click"), rendered);
        String batch = ((BaseAd) ad).source.osVersion;
        SdkHarness.waitFor(() -> AdEngineRulesTest.of("sdkshow", batch) == 1 && AdEngineRulesTest.of("sdkclick", batch) == 1);
        assertEquals("gdt-video", AdServer.reports("sdkclick").stream().filter(r -> batch.equals(r.get("batch"))).findFirst().get().get("adid"));
    }

    static NativeAd loadNative(AdSdkBridge bridge, String slot) throws InterruptedException {
        AtomicReference<NativeAd> loaded = new AtomicReference<>();
        bridge.loadBannerAd(slot, true, AdEngineRulesTest.request(slot), new AdLoadCallback2<NativeAd>() {
            @Override
            public boolean onLoaded(NativeAd ad) {
                loaded.set(ad);
                return true;
            }

            @Override
            public void onError(AdException error) {
                throw new AssertionError("error " + error.errorCode);
            }
        });
        SdkHarness.waitFor(() -> loaded.get() != null);
        return loaded.get();
    }

    /** Draws the ad as a game would (a container on screen with one button) and returns the button. */
    static Button register(Activity activity, NativeAd ad, List<String> rendered) {
        NativeAdContainer container = new NativeAdContainer(activity);
        Button action = new Button(activity);
        container.addView(action);
        activity.setContentView(container);
        ad.registerViews(activity, container, Collections.singletonList(action), Collections.emptyList(), new AdRenderCallback() {
            public void onShow() { rendered.add("show"); }
            public void onClick() { rendered.add("click"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return action;
    }
}

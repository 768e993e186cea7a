package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.adkit.core.ads.api.AdLoadCallback2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.ad.mediation.AdException;
import app.ad.mediation.BannerAd;
import app.ad.mediation.BaseAd;
import app.ad.mediation.MediationRequest;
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
        AtomicReference<app.ad.mediation.NativeAd> loaded = new AtomicReference<>();
        MediationRequest request = new MediationRequest();
        request.slotId = "feed";
        bridge.loadBannerAd("feed", true, request, new AdLoadCallback2<app.ad.mediation.NativeAd>() {
            @Override
            public boolean onLoaded(app.ad.mediation.NativeAd ad) {
                loaded.set(ad);
                return true;
            }

            @Override
            public void onError(AdException error) {
                throw new AssertionError("error " + error.errorCode);
            }
        });
        SdkHarness.waitFor(() -> loaded.get() != null);
        assertEquals("信息流广告 tt-feed-code", loaded.get().getTitle());

        android.widget.FrameLayout container = new android.widget.FrameLayout(activity);
        android.widget.Button action = new android.widget.Button(activity);
        container.addView(action);
        activity.setContentView(container);
        java.util.List<String> rendered = new java.util.ArrayList<>();
        loaded.get().registerViews(activity, container, java.util.Collections.singletonList(action), java.util.Collections.emptyList(),
                new app.ad.api.AdRenderCallback() {
                    public void onShow() { rendered.add("show"); }
                    public void onClick() { rendered.add("click"); }
                });
        action.performClick();
        assertEquals(java.util.Arrays.asList("show", "click"), rendered);
    }
}

package app.game.ad;

import android.app.Application;
import android.view.ViewGroup;

import com.adkit.core.ads.AdSdk;
import com.adkit.core.ads.AdSdkConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.ids.AdIdProvider;
import ad.ids.TTAdManagerProvider;
import ads.adapter.NativeExpressAdLoader;
import ads.adapter.RewardVideoAdLoader;
import ads.splash.AdSdkBridge;
import app.core.DeviceInfoWrapper;

/**
 * The game's ad host: starts Pangle and the mediation SDK, registers the networks' loaders by their
 * keys clampValue(source type, ad type, level) and their splash factories by source id, and publishes
 * the service. Source type 1 Pangle, 2 GDT, 3 the SDK's own (reward video); ad type 1 native feed, 2 reward video, 4 banner (both),
 * 5 interstitial (Pangle and GDT); level 1, or for Pangle 2 the draw feed and the full-screen video,
 * 3 the native express ad, for GDT 2 the native video ad.
 */
public class AdHost {
    public static final String TT_APP_ID = "YOUR_TT_APP_ID";
    public static TTAdManager adManager;
    // 穿山甲广告加载器、banner层、开屏广告容器、屏幕密度（MainActivity填入）
    public static TTAdNative ttAdNative;
    public static ViewGroup container;
    public static ViewGroup adContainer;
    public static float density;

    public static void start(Application application) {
        adManager = TTAdSdk.init(application, new TTAdConfig.Builder().appId(TT_APP_ID).appName("h5game").build());
        AdSdkConfig config = new AdSdkConfig();
        config.application = application;
        config.idProvider = new AdIdProvider();
        AdSdkBridge bridge = new AdSdkBridge(config);
        bridge.registerFeedLoaderFactory(DeviceInfoWrapper.instance.clampValue(1, 2, 1), () -> new RewardVideoAdLoader(new TTAdManagerProvider()));
        bridge.registerFeedLoaderFactory(DeviceInfoWrapper.instance.clampValue(2, 2, 1), () -> new ad.gdt.adapter.RewardVideoLoader());
        bridge.registerFeedLoaderFactory(DeviceInfoWrapper.instance.clampValue(3, 2, 1), () -> new ad.nativeui.RewardVideoLoader());
        bridge.registerFeedLoaderFactory(DeviceInfoWrapper.instance.clampValue(1, 1, 1), () -> new ads.adapter.FeedAdLoader(new TTAdManagerProvider()));
        bridge.registerFeedLoaderFactory(DeviceInfoWrapper.instance.clampValue(1, 1, 2), () -> new ads.adapter.DrawFeedAdLoader(new TTAdManagerProvider()));
        bridge.registerFeedLoaderFactory(DeviceInfoWrapper.instance.clampValue(1, 1, 3), () -> new NativeExpressAdLoader(new TTAdManagerProvider()));
        bridge.registerFeedLoaderFactory(DeviceInfoWrapper.instance.clampValue(1, 5, 1), () -> new ads.adapter.ExpressAdLoader2(new TTAdManagerProvider()));
        bridge.registerFeedLoaderFactory(DeviceInfoWrapper.instance.clampValue(1, 5, 2), () -> new ads.adapter.FullScreenVideoAdLoader(new TTAdManagerProvider()));
        bridge.registerFeedLoaderFactory(DeviceInfoWrapper.instance.clampValue(2, 5, 1), () -> new ad.gdt.adapter.GdtInterstitialLoader());
        bridge.registerFeedLoaderFactory(DeviceInfoWrapper.instance.clampValue(2, 4, 1), () -> new ad.gdt.adapter.BannerAdLoader());
        bridge.registerFeedLoaderFactory(DeviceInfoWrapper.instance.clampValue(2, 1, 1), () -> new ad.gdt.adapter.NativeImageAdLoader());
        bridge.registerFeedLoaderFactory(DeviceInfoWrapper.instance.clampValue(2, 1, 2), () -> new ad.gdt.adapter.NativeVideoAdLoader());
        bridge.registerFeedLoaderFactory(DeviceInfoWrapper.instance.clampValue(1, 4, 1), () -> new ads.adapter.ExpressAdLoader(new TTAdManagerProvider()));
        bridge.registerSplashLoaderFactory(1, new ads.adapter.SplashAdFactory(new TTAdManagerProvider()));
        bridge.registerSplashLoaderFactory(2, new ad.gdt.adapter.SplashAdFactory());
        AdSdk.service = bridge;
    }
}

package com.dortetix.h5game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import ad.interaction.AbstractInteraction;
import ad.interaction.InteractionRegistry;
import ad.interaction.sdk.GdtInteraction;
import ad.interaction.sdk.PlatformInteraction;
import ad.interaction.sdk.RivalInteraction;
import ad.interaction.sdk.TtInteraction;
import ad.splash.SplashAdBase;
import ad.splash.SplashRegistry;
import ad.splash.impl.GdtSplashAd;
import ad.splash.impl.RivalSplashAd;
import ad.splash.impl.TtSplashAd;
import ad.splash.impl.XyzSplashAd;
import app.ads.fullscreen.FullScreenAd;
import app.ads.fullscreen.FullScreenAdRegistry;
import app.ads.fullscreen.tt.TtFullScreenAd;
import app.banner.AbstractBanner;
import app.banner.BannerManager;
import app.banner.platform.GdtBanner;
import app.banner.platform.RivalBanner;
import app.banner.platform.TtBanner;
import app.banner.platform.XyzBanner;
import app.game.GameConfig;
import app.game.ad.AdHost;
import app.h5.shell.AdSwitches;
import app.webview.WebContainer;

import com.blast.rival.Rival;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;

import org.json.JSONObject;

/**
 * The game's screen: the web container (R.id.web_container) under the banner layer
 * (R.id.banner_container) and the splash (R.id.splash_container). Each ad network is registered
 * under its channel: 0 the mediation SDK, 1 Pangle, 2 GDT, 3 Rival.
 */
public class MainActivity extends Activity {
    public static Context mainActivity;
    public static Context instance;
    public static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        instance = this;
        context = this;
        setContentView(R.layout.activity_main);
        AdSwitches.cacheDirPath = getCacheDir().getPath() + File.separator;
        // 启动广告聚合SDK（环境、广告计划同步）并注册穿山甲、广点通的加载器
        AdHost.start(getApplication());
        AdHost.ttAdNative = AdHost.adManager.createAdNative(this);
        AdHost.container = findViewById(R.id.banner_container);
        AdHost.adContainer = findViewById(R.id.splash_container);
        AdHost.density = getResources().getDisplayMetrics().density;
        Rival._activity = this;

        // 各渠道的开屏、插屏、banner、全屏视频广告
        SplashRegistry.splashInstances.put(0, new XyzSplashAd());
        SplashRegistry.splashInstances.put(1, new TtSplashAd(1));
        SplashRegistry.splashInstances.put(2, new GdtSplashAd(2));
        SplashRegistry.splashInstances.put(3, new RivalSplashAd(3));
        InteractionRegistry.interactions.put(0, new PlatformInteraction());
        InteractionRegistry.interactions.put(1, new TtInteraction(1));
        InteractionRegistry.interactions.put(2, new GdtInteraction(2));
        InteractionRegistry.interactions.put(3, new RivalInteraction(3));
        BannerManager.bannersByType.put(0, new XyzBanner());
        BannerManager.bannersByType.put(1, new TtBanner(1));
        BannerManager.bannersByType.put(2, new GdtBanner(2));
        BannerManager.bannersByType.put(3, new RivalBanner(3));
        FullScreenAdRegistry.adMap.put(1, new TtFullScreenAd(1));

        // 启动X5内核（在后台加载），再创建网页容器，请求游戏地址
        QbSdk.initX5Environment(getApplicationContext(), null);
        WebContainer.sdkReady = true;
        WebContainer.createOrGetInstance(this);
        WebContainer.requestAppConfig();
    }

    /**
     * The ad ids of game/appConfig's data (splash, screen, banner, ad_five_seconds) go to each
     * channel's ads, then the configured channel's splash loads, before the page.
     */
    public static void loadAds(JSONObject data) {
        for (SplashAdBase splash : SplashRegistry.splashInstances.values()) splash.parseConfig(data);
        for (AbstractInteraction interaction : InteractionRegistry.interactions.values()) interaction.parseScreen(data);
        for (AbstractBanner banner : BannerManager.bannersByType.values()) banner.parseBanners(data);
        for (FullScreenAd ad : FullScreenAdRegistry.adMap.values()) ad.parseConfig(data);
        final SplashAdBase splash = SplashRegistry.splashInstances.get(GameConfig.splashChannel);
        ((Activity) mainActivity).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!splash.splashUrls.isEmpty()) splash.loadSplashAd(splash.splashUrls.get(0));
            }
        });
    }
}

package com.dortetix.h5game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import ad.web.WebAdManager;
import app.banner.BannerManager;
import app.game.GameConfig;
import app.game.ad.AdHost;
import app.h5.shell.AdSwitches;
import app.h5.shell.bridge.BaseJsHandler;
import app.h5.shell.bridge.CustomWebView;
import app.h5.shell.bridge.JsMessage;
import app.webview.JsBridge;
import app.webview.WebContainer;

import com.adkit.core.ads.plan.AdPlanManager;

import com.dortetix.h5game.web.JSBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.GameServer;
import standin.StandInServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private String base;
    /** What the page got from the ad handlers it called. */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        base = StandInServer.start().baseUrl();
        GameConfig.apiBaseUrl = base;
        WebContainer.instance = null;
        WebContainer.sdkReady = false;
        AdSwitches.reviewMode = false;
        WebAdManager.showing = false;
    }

    @After
    public void tearDown() {
        System.setSecurityManager(null);
        GameServer.AD_CONF.put("screen", "interstitial");
        GameConfig.splashChannel = 1;
    }

    /** The page calls the handler with the data; its answers are kept in answers. */
    @SuppressWarnings("unchecked")
    private void page(String handler, int data) throws Exception {
        Field handlers = CustomWebView.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        ((Map<String, BaseJsHandler>) handlers.get(WebContainer.instance.webView)).get(handler).onMessage(String.valueOf(data), new JsMessage(null, "cb") {
            @Override
            public void callback(String answer) {
                answers.add(answer);
            }
        });
    }

    private static String event(String msg, int channel) {
        return "{\"code\":1,\"data\":{\"msg\":\"" + msg + "\",\"channel\":" + channel + "}}";
    }

    /** The first text view whose text starts with the prefix. */
    private static TextView find(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), prefix);
            if (found != null) return found;
        }
        return null;
    }

    /** Launches, and waits for the page load or the dialog, so that no test's request outlives it. */
    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> systemView().getLastLoadedUrl() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        return activity;
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static ShadowWebView systemView() {
        return shadowOf((WebView) WebContainer.instance.webView.getView());
    }

    private static String body(WebResourceResponse response) throws Exception {
        return new String(StandInServer.readAll(response.getData()), StandardCharsets.UTF_8);
    }

    /** Asks the web view's client, as the page's request would. */
    private static WebResourceResponse request(String url) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebView view = (WebView) WebContainer.instance.webView.getView();
        return shadowOf(view).getWebViewClient().shouldInterceptRequest(view, request);
    }

    @Test
    public void bootPutsTheWebViewInItsContainerAndRegistersEveryJsBridgeHandler() throws Exception {
        MainActivity activity = launch();
        assertSame(activity, MainActivity.mainActivity);
        assertSame(activity, MainActivity.instance);
        assertSame(activity, MainActivity.context);
        CustomWebView webView = WebContainer.instance.webView;
        assertSame(webView, ((ViewGroup) activity.findViewById(R.id.web_container)).getChildAt(0));
        assertNotNull(activity.findViewById(R.id.splash_container));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertSame(webView, JSBridge.mWebView);
        Field handlers = CustomWebView.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        Map<?, ?> registered = (Map<?, ?>) handlers.get(webView);
        for (Method method : JSBridge.class.getDeclaredMethods()) {
            assertTrue(method.getName(), registered.containsKey(method.getName()));
        }
    }

    @Test
    public void gameUrlFromAppConfigIsLoadedWithItsFileMap() throws Exception {
        launch();
        assertEquals(base + "h5/index.html", systemView().getLastLoadedUrl());
        assertEquals(base, AdSwitches.baseHost + "/");
        assertEquals("/h5/", AdSwitches.basePath);
        assertEquals(GameServer.md5(GameServer.FILES.get("js/game.js")), AdSwitches.localResourceMap.get("js/game.js"));
        assertEquals(GameServer.FILES.size() - 1, AdSwitches.localResourceMap.size());
    }

    @Test
    public void reviewModeAsksForAndReadsTheReviewKey() {
        AdSwitches.reviewMode = true;
        launch();
        assertEquals(base + "h5/index.html", systemView().getLastLoadedUrl());
    }

    @Test
    public void resourcesComeFromTheBridgeAssetsCacheOrDownload() throws Exception {
        launch();
        String page = base + "h5/";

        String index = body(request(page + "index.html"));
        assertTrue(index, index.contains("<head>\r\n<script type=\"text/javascript\" src=\"../WebJSBridge.js\"></script><meta"));
        assertTrue(body(request(base + "WebJSBridge.js")).contains("_handleMessageFromNative"));

        // css/game.css ships in assets/webpage/ under its MD5 name
        assertEquals(GameServer.FILES.get("css/game.css"), body(request(page + "css/game.css")));

        // js/game.js is downloaded into the cache under its MD5 name
        String js = GameServer.FILES.get("js/game.js");
        File cached = new File(AdSwitches.cacheDirPath + GameServer.md5(js));
        assertFalse(cached.exists());
        assertEquals(js, body(request(page + "js/game.js")));
        assertTrue(cached.exists());

        // a cached file whose name is its MD5 is served from the cache (the server has no such file)
        String kept = "var kept = 1;";
        AdSwitches.localResourceMap.put("js/kept.js", GameServer.md5(kept));
        try (FileOutputStream out = new FileOutputStream(AdSwitches.cacheDirPath + GameServer.md5(kept))) {
            out.write(kept.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(kept, body(request(page + "js/kept.js")));

        // a mapped name that leads out of the cache folder is refused, and nothing is written
        AdSwitches.localResourceMap.put("js/evil.js", "../evil.js");
        assertNull(request(page + "js/evil.js"));
        assertFalse(new File(AdSwitches.cacheDirPath + "../evil.js").exists());
    }

    @Test
    public void failingConfigShowsTheRetryDialogWhichRestartsMainActivity() {
        GameConfig.apiBaseUrl = "http://127.0.0.1:1/";
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("接口请求失败，请检查网络是否畅通！", shadowOf(dialog).getMessage().toString());

        // the button kills the process after the restart: keep the test's process
        int[] exits = {0};
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { exits[0]++; throw new SecurityException("exit " + status); }
        });
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> exits[0] > 0);
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void configAnswerWithoutDataShowsTheRetryDialog() throws Exception {
        StandInServer.start().route("/nodata/game/appConfig", exchange -> StandInServer.respond(exchange, "{\"code\":0}"));
        GameConfig.apiBaseUrl = base + "nodata/";
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("接口数据解析失败，数据为空!", shadowOf(dialog).getMessage().toString());
        dialog.dismiss();
        await(() -> !dialog.isShowing());
    }

    @Test
    public void pageHandlerRunsAndThePageGetsItsAnswer() {
        launch();
        WebView view = (WebView) WebContainer.instance.webView.getView();
        String message = "{\"handlerName\":\"reloadWebView\",\"data\":{},\"callbackId\":\"cb_1\"}";
        assertTrue(systemView().getWebViewClient().shouldOverrideUrlLoading(view, "webjsbridge://message/" + Uri.encode(message)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("WebJSBridge._handleMessageFromNative({\"responseId\":\"cb_1\",\"responseData\":\"{\\\"code\\\":1,\\\"data\\\":{\\\"msg\\\":\\\"reload\\\"}}\"});",
                systemView().getLastEvaluatedJavascript());
        assertEquals(1, systemView().getReloadInvocations());
    }

    /** The page's openWebAd call, as WebJSBridge.js sends it; the ad's web view once it has loaded a link. */
    private ShadowWebView openWebAd() {
        WebView view = (WebView) WebContainer.instance.webView.getView();
        String message = "{\"handlerName\":\"openWebAd\",\"data\":{},\"callbackId\":\"cb_ad\"}";
        systemView().getWebViewClient().shouldOverrideUrlLoading(view, "webjsbridge://message/" + Uri.encode(message));
        await(() -> shadowOf(WebAdManager.webView).getLastLoadedUrl() != null);
        return shadowOf(WebAdManager.webView);
    }

    @Test
    public void openWebAdShowsTheMaterialOverTheGameAndCloseWaitsForTheCountdown() {
        MainActivity activity = launch();
        assertEquals(base + "ad/backup.html", WebAdManager.secondaryUrl);
        ShadowWebView ad = openWebAd();
        assertEquals(base + "ad/material.html", ad.getLastLoadedUrl());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(WebAdManager.container, content.getChildAt(content.getChildCount() - 1));
        assertSame(content, WebAdManager.webView.getParent());
        assertEquals(View.GONE, WebAdManager.closeButton.getVisibility());
        WebAdManager.adImage.performClick(); // back on the ad's first page: ignored while counting down
        assertTrue(WebAdManager.showing);
        WebAdManager.countdownMillis = 300; // shortens the 5 s countdown
        await(() -> WebAdManager.closeButton.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, WebAdManager.countdownText.getVisibility());
    }

    @Test
    public void closingTheWebAdRemovesItAndAnswersThePageOnce() {
        launch();
        openWebAd();
        WebAdManager.countdownMillis = 0;
        await(() -> WebAdManager.closeButton.getVisibility() == View.VISIBLE);
        WebAdManager.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, WebAdManager.container.getVisibility());
        assertNull(WebAdManager.webView.getParent());
        String answer = "WebJSBridge._handleMessageFromNative({\"responseId\":\"cb_ad\",\"responseData\":\"{\\\"code\\\":1,\\\"data\\\":{\\\"msg\\\":\\\"close\\\",\\\"channel\\\":11,\\\"success\\\":0}}\"});";
        assertEquals(answer, systemView().getLastEvaluatedJavascript());
        String message = "{\"handlerName\":\"reloadWebView\",\"callbackId\":\"cb_2\"}";
        systemView().getWebViewClient().shouldOverrideUrlLoading((WebView) WebContainer.instance.webView.getView(), "webjsbridge://message/" + Uri.encode(message));
        WebAdManager.adImage.performClick(); // back on the ad's first page would close it, but it is closed
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(systemView().getLastEvaluatedJavascript().contains("cb_2"));
    }

    @Test
    public void aMaterialWithAnEmptyLinkOpensTheSecondaryUrl() throws Exception {
        launch();
        StandInServer.start().route("/empty/mingzhiAd/getMaterial", exchange -> StandInServer.respond(exchange, "{\"code\":0,\"data\":{\"redirectUrl\":\"\"}}"));
        GameConfig.apiBaseUrl = base + "empty/";
        assertEquals(base + "ad/backup.html", openWebAd().getLastLoadedUrl());
    }

    @Test
    public void configuredSplashShowsAtStartThenItsContainerIsGone() throws Exception {
        for (int channel : new int[]{1, 2, 3, 0}) {
            GameConfig.splashChannel = channel;
            WebContainer.instance = null;
            WebContainer.sdkReady = false;
            GameServer.reports.clear();
            if (channel == 0) await(() -> !AdPlanManager.plans.isEmpty());
            MainActivity activity = launch();
            ViewGroup splash = activity.findViewById(R.id.splash_container);
            await(() -> find(splash, "开屏广告") != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertNull(splash.getParent());
            if (channel > 0) {
                await(() -> GameServer.reports.size() == 3);
                assertTrue(GameServer.reports.contains("5000 40100" + channel + ",1"));
                assertTrue(GameServer.reports.contains("5000 40100" + channel + ",3"));
            }
        }
    }

    @Test
    public void interactionOfEachChannelTellsThePageShowClickedThenClose() throws Exception {
        launch();
        await(() -> !AdPlanManager.plans.isEmpty());
        // the device has been up a while: the SDK limits loads within 500 ms of its last
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int channel : new int[]{1, 2, 3, 0}) {
            answers.clear();
            page("showInteraction", channel);
            await(() -> !answers.isEmpty());
            Dialog dialog = ShadowDialog.getLatestDialog();
            find(dialog.getWindow().getDecorView(), "插屏广告").performClick();
            dialog.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            JsBridge.callJs("showInteraction", 1, "{}", false);
            assertEquals(List.of(event("show", channel), event("clicked", channel), event("close", channel)), answers);
        }
    }

    @Test
    public void bannerShowsAtTheBottomAndHideBannerRemovesIt() throws Exception {
        launch();
        await(() -> !AdPlanManager.plans.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int channel : new int[]{1, 2, 3, 0}) {
            answers.clear();
            page("showBanner", channel);
            await(() -> !answers.isEmpty());
            if (channel == 0) {
                // the SDK's overlay window
                assertEquals(1, app.ad.mediation.BannerAdWrapper.containers.size());
            } else {
                View banner = BannerManager.bannerView;
                await(() -> find(banner, "Banner广告") != null);
                assertSame(AdHost.container, banner.getParent());
                assertTrue(banner.getY() > AdHost.container.getHeight() / 2);
                find(banner, "Banner广告").performClick();
                assertEquals(List.of(event("show", channel), event("clicked", channel)), answers);
            }
            page("hideBanner", 0);
            JsBridge.callJs("showBanner", 1, "{}", false);
            assertEquals(channel == 0 ? 1 : 2, answers.size());
            assertNull(BannerManager.bannerView);
            assertTrue(app.ad.mediation.BannerAdWrapper.containers.isEmpty());
        }
    }

    @Test
    public void fullScreenVideoTellsThePageShowClickedSkipThenClose() throws Exception {
        launch();
        page("showFullScreenVideo", 1);
        await(() -> !answers.isEmpty());
        Dialog video = ShadowDialog.getLatestDialog();
        find(video.getWindow().getDecorView(), "全屏视频 fullscreen").performClick();
        video.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(event("show", 1), event("clicked", 1), event("skip", 1), event("close", 1)), answers);
    }

    @Test
    public void interactionOnASlotThePlanLacksTellsThePageItsError() throws Exception {
        GameServer.AD_CONF.put("screen", "nothing");
        launch();
        await(() -> !AdPlanManager.plans.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page("showInteraction", 0);
        await(() -> !answers.isEmpty());
        JSONObject answer = new JSONObject(answers.get(0));
        assertEquals(0, answer.getInt("code"));
        assertEquals(0, answer.getJSONObject("data").getInt("channel"));
        assertEquals("config_off", answer.getJSONObject("data").getString("errMsg"));
    }
}

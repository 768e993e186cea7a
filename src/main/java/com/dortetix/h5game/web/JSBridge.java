package com.dortetix.h5game.web;

import ad.web.WebAdManager;
import ad.interaction.AbstractInteraction;
import ad.interaction.InteractionRegistry;
import app.ads.fullscreen.FullScreenAd;
import app.ads.fullscreen.FullScreenAdRegistry;
import app.banner.BannerManager;
import app.h5.shell.bridge.BaseJsHandler;
import app.h5.shell.bridge.CustomWebView;
import app.h5.shell.bridge.JsMessage;
import app.webview.JsBridge;
import app.webview.WebContainer;

/**
 * The page's handlers. WebContainer runs every method declared here, with no arguments and no
 * object, so each is static, takes nothing and registers one handler on mWebView. (No lambdas
 * here: their hidden methods would be run too.) The ad handlers' data is the channel: 0 the
 * mediation SDK, 1 Pangle, 2 GDT, 3 Rival; each shows that channel's ad on its configured id.
 */
public class JSBridge {
    public static CustomWebView mWebView;

    // 页面请求重新加载
    public static void reloadWebView() {
        mWebView.registerHandler("reloadWebView", new BaseJsHandler() {
            @Override
            public void onMessage(String data, JsMessage jm) {
                JsBridge.keep("reloadWebView", jm);
                JsBridge.callJs("reloadWebView", 1, "{\"msg\":\"reload\"}", true);
                WebContainer.reloadWebView();
            }
        });
    }

    // 页面请求打开网页广告，关闭时回复 {"msg":"close","channel":11,"success":0|1}
    public static void openWebAd() {
        mWebView.registerHandler("openWebAd", new BaseJsHandler() {
            @Override
            public void onMessage(String data, JsMessage jm) {
                JsBridge.keep("openWebAd", jm);
                WebAdManager.openWebAd();
            }
        });
    }

    // 页面请求展示插屏广告
    public static void showInteraction() {
        mWebView.registerHandler("showInteraction", new BaseJsHandler() {
            @Override
            public void onMessage(String data, JsMessage jm) {
                AbstractInteraction interaction = InteractionRegistry.interactions.get(Integer.parseInt(data));
                JsBridge.keep("showInteraction", jm);
                interaction.showAd(interaction.screens.get(0));
            }
        });
    }

    // 页面请求展示banner广告
    public static void showBanner() {
        mWebView.registerHandler("showBanner", new BaseJsHandler() {
            @Override
            public void onMessage(String data, JsMessage jm) {
                BannerManager.currentType = Integer.parseInt(data);
                BannerManager.currentBanner = BannerManager.bannersByType.get(BannerManager.currentType);
                BannerManager.visible = true;
                JsBridge.keep("showBanner", jm);
                BannerManager.currentBanner.loadAd(BannerManager.currentBanner.bannerTexts.get(0));
            }
        });
    }

    // 页面请求关闭banner广告
    public static void hideBanner() {
        mWebView.registerHandler("hideBanner", new BaseJsHandler() {
            @Override
            public void onMessage(String data, JsMessage jm) {
                BannerManager.dismiss();
            }
        });
    }

    // 页面请求展示全屏视频广告
    public static void showFullScreenVideo() {
        mWebView.registerHandler("showFullScreenVideo", new BaseJsHandler() {
            @Override
            public void onMessage(String data, JsMessage jm) {
                FullScreenAd ad = FullScreenAdRegistry.adMap.get(Integer.parseInt(data));
                JsBridge.keep("showFullScreenVideo", jm);
                ad.showAd(ad.fiveSecondsAds.get(0));
            }
        });
    }
}

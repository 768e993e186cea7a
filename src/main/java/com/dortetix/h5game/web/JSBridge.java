package com.dortetix.h5game.web;

import ad.web.WebAdManager;
import app.h5.shell.bridge.BaseJsHandler;
import app.h5.shell.bridge.CustomWebView;
import app.h5.shell.bridge.JsMessage;
import app.webview.JsBridge;
import app.webview.WebContainer;

/**
 * The page's handlers. WebContainer runs every method declared here, with no arguments and no
 * object, so each is static, takes nothing and registers one handler on mWebView. (No lambdas
 * here: their hidden methods would be run too.)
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
}

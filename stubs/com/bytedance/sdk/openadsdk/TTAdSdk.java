// Stand-in for ByteDance Pangle's TTAdSdk (not served): init gives the app's TTAdManager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager manager;

    public static TTAdManager init(Context context, TTAdConfig config) {
        manager = new TTAdManager(config.appId);
        return manager;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}

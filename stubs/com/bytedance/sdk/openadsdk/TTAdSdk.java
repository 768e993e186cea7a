// Stand-in for ByteDance Pangle's entry point (com.bytedance.sdk.openadsdk, pre-4.x API, not served):
// init keeps the app's config and hands out the manager. No ad server is reached.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    public static TTAdManager init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init appId=" + config.getAppId() + " appName=" + config.getAppName());
        return new TTAdManager(context.getApplicationContext(), config);
    }
}

// Stand-in for ByteDance Pangle's TTAdManager (com.pangle.cn:ads-sdk-pro, not served): makes the
// TTAdNative that loads ads for an app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public final String appId;

    public TTAdManager(String appId) {
        this.appId = appId;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context, appId);
    }
}

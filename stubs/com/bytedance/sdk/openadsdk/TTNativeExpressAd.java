// Stand-in for ByteDance Pangle's TTNativeExpressAd (not served): a rendered express ad.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
}

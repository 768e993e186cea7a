// Stand-in for Pangle's feed ad (com.bytedance.sdk.openadsdk.TTFeedAd): a native ad of a feed slot.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(AdSlot slot) {
        super(slot);
    }
}

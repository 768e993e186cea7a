// Stand-in for Pangle's draw (full-screen vertical) feed ad (com.bytedance.sdk.openadsdk.TTDrawFeedAd).
package com.bytedance.sdk.openadsdk;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(AdSlot slot) {
        super(slot);
    }
}

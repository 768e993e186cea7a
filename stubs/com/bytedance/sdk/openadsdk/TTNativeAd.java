// Stand-in for Pangle's self-rendered native ad (com.bytedance.sdk.openadsdk.TTNativeAd): the loaded slot.
package com.bytedance.sdk.openadsdk;

public class TTNativeAd {
    private final AdSlot slot;

    TTNativeAd(AdSlot slot) {
        this.slot = slot;
    }
}

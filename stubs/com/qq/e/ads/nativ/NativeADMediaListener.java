// Stand-in for Tencent GDT's native-ad video listener (com.qq.e.ads.nativ.NativeADMediaListener).
package com.qq.e.ads.nativ;

public interface NativeADMediaListener {
}

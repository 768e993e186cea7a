// Stand-in for Tencent GDT's native-ad container (com.qq.e.ads.nativ.widget.NativeAdContainer; no Maven
// artifact): the app's layout for the ad goes in it.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}

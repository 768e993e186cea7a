// Stand-in for Tencent GDT's video view of a native ad (com.qq.e.ads.nativ.MediaView; no Maven artifact).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}

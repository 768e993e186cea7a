// Stand-in for Tencent GDT's express-ad view (com.qq.e.ads.nativ.NativeExpressADView): render() lays out
// the ad at the size asked for (FULL_WIDTH: the screen's, AUTO_HEIGHT: half the width) and reports it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD ad;

    NativeExpressADView(Context context, NativeExpressAD ad, String posId) {
        super(context);
        this.ad = ad;
        TextView text = new TextView(context);
        text.setText("信息流广告 " + posId);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.rgb(0xb3, 0xe5, 0xfc));
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void render() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ADSize size = ad.getAdSize();
        int width = size.getWidth() == ADSize.FULL_WIDTH ? dm.widthPixels : (int) (size.getWidth() * dm.density);
        int height = size.getHeight() == ADSize.AUTO_HEIGHT ? width / 2 : (int) (size.getHeight() * dm.density);
        setLayoutParams(new LayoutParams(width, height));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ad.getListener().onRenderSuccess(NativeExpressADView.this);
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}

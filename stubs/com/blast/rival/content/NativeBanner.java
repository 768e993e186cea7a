// Stand-in for the blast.rival banner (com.blast.rival.content.NativeBanner; no Maven artifact). load
// fills the ad id (none without an id: onNoDefaultAd) on the main thread with a banner view on
// Rival._activity, width pixels wide and high as the size type ("600x90") makes it, or as asked; a tap is
// its click.
package com.blast.rival.content;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blast.rival.listener.BannerListener;

public class NativeBanner {
    private final String adId;
    private final BannerListener listener;
    private final int width;
    private int height;

    public NativeBanner(String adId, BannerListener listener, int width, int height) {
        this.adId = adId;
        this.listener = listener;
        this.width = width;
        this.height = height;
    }

    public void setSizeType(String sizeType) {
        String[] size = sizeType.split("x");
        height = width * Integer.parseInt(size[1]) / Integer.parseInt(size[0]);
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adId == null || adId.isEmpty()) {
                listener.onNoDefaultAd();
                return;
            }
            listener.onLoad();
            TextView banner = AdViews.label("Banner广告 " + adId, Color.BLACK, Color.rgb(0xff, 0xcc, 0x80), listener::onClick);
            banner.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            listener.onRender(banner, width, height);
        });
    }
}

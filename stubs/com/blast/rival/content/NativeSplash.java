// Stand-in for the blast.rival splash (com.blast.rival.content.NativeSplash; no Maven artifact). load
// fills the ad id (none without an id: onNoDefaultAd) on the main thread with a full-size view on
// Rival._activity, rendered for the caller to show; a tap is its click; it completes after SHOW_MS.
package com.blast.rival.content;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blast.rival.listener.SplashListener;

public class NativeSplash {
    public static final long SHOW_MS = 5000;
    private final String adId;
    private final SplashListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public NativeSplash(String adId, SplashListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            if (adId == null || adId.isEmpty()) {
                listener.onNoDefaultAd();
                return;
            }
            listener.onLoad();
            TextView splash = AdViews.label("开屏广告 " + adId, Color.WHITE, Color.rgb(0x8e, 0x24, 0xaa), listener::onClick);
            splash.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            listener.onRender(splash);
            main.postDelayed(listener::onComplete, SHOW_MS);
        });
    }
}

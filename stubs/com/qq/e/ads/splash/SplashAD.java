// Stand-in for Tencent GDT's splash ad (com.qq.e.ads.splash.SplashAD; no Maven artifact). fetchAndShowIn
// fills the position (none without a position id: error 5004) with a full-size view in the container,
// ticks every second for SHOW_MS, then dismisses; tapping the view is its click.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    public static final long SHOW_MS = 5000;
    private final Activity activity;
    private final String appId;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener) {
        this(activity, appId, posId, listener, 0);
    }

    public void fetchAndShowIn(final ViewGroup container) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (posId == null || posId.isEmpty()) {
                    listener.onNoAD(new AdError(5004, "no ad for this position"));
                    return;
                }
                TextView splash = new TextView(activity);
                splash.setText("开屏广告 " + posId);
                splash.setGravity(Gravity.CENTER);
                splash.setTextColor(Color.WHITE);
                splash.setBackgroundColor(Color.rgb(0x43, 0xa0, 0x47));
                splash.setOnClickListener(v -> listener.onADClicked());
                container.addView(splash, new ViewGroup.LayoutParams(-1, -1));
                listener.onADPresent();
                listener.onADExposure();
                tick(SHOW_MS);
            }
        });
    }

    private void tick(final long left) {
        if (left <= 0) {
            listener.onADDismissed();
            return;
        }
        listener.onADTick(left);
        main.postDelayed(() -> tick(left - 1000), 1000);
    }
}

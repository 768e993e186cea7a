// Stand-in for the blast.rival interstitial (com.blast.rival.content.NativeIntersTitial; no Maven
// artifact). load fills the ad id (none without an id: onNoDefaultAd) on the main thread; show opens it
// in a dialog on Rival._activity whose closing is its close; a tap is its click.
package com.blast.rival.content;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.blast.rival.Rival;
import com.blast.rival.listener.InterstitialListener;

public class NativeIntersTitial {
    private final String adId;
    private final InterstitialListener listener;
    private final int type;

    public NativeIntersTitial(String adId, InterstitialListener listener, int type) {
        this.adId = adId;
        this.listener = listener;
        this.type = type;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adId == null || adId.isEmpty()) {
                listener.onNoDefaultAd();
                return;
            }
            listener.onLoad();
        });
    }

    public void show() {
        TextView ad = AdViews.label("插屏广告 " + adId, Color.BLACK, Color.rgb(0xce, 0x93, 0xd8), listener::onClick);
        Dialog dialog = new Dialog(Rival._activity);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> listener.onClose());
        dialog.show();
    }
}

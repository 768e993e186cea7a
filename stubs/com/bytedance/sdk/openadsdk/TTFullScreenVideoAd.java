// Stand-in for Pangle's full-screen video (com.bytedance.sdk.openadsdk.TTFullScreenVideoAd), an
// interstitial video: showing it opens a full-screen dialog that "plays" for VIDEO_MS; closing it
// earlier skips the video; tapping it is the ad's click.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class TTFullScreenVideoAd {
    public static final long VIDEO_MS = 15000;
    private final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private boolean complete;

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /** The stand-in's ads open a landing page (3); none downloads an app (4). */
    public int getInteractionType() {
        return 3;
    }

    public void showFullScreenVideoAd(Activity activity) {
        TextView video = new TextView(activity);
        video.setText("全屏视频 " + slot.getCodeId());
        video.setGravity(Gravity.CENTER);
        video.setTextColor(Color.WHITE);
        video.setBackgroundColor(Color.DKGRAY);
        video.setOnClickListener(v -> listener.onAdVideoBarClick());
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(video);
        dialog.setOnDismissListener(d -> {
            if (!complete) {
                listener.onSkippedVideo();
            }
            listener.onAdClose();
        });
        dialog.show();
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) {
                complete = true;
                listener.onVideoComplete();
            }
        }, VIDEO_MS);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}

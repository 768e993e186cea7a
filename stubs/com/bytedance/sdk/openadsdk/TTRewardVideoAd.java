// Stand-in for ByteDance Pangle's TTRewardVideoAd (not served): a loaded reward video; showing it
// starts the stand-in TTRewardVideoActivity, which reports to the interaction listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

public class TTRewardVideoAd {
    /** The ad whose player is showing. */
    public static TTRewardVideoAd showing;

    public final Context context;
    public final AdSlot slot;
    public RewardAdInteractionListener listener;
    public TTAppDownloadListener downloadListener;

    public TTRewardVideoAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /** 4 is a download ad; the stand-in's ads open a page (2). */
    public int getInteractionType() {
        return 2;
    }

    public void showRewardVideoAd(Activity activity) {
        showing = this;
        activity.startActivity(new Intent(activity, TTRewardVideoActivity.class));
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String name);

        void onSkippedVideo();
    }
}

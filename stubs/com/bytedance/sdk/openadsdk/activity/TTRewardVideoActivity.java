// Stand-in for ByteDance Pangle's reward-video player activity (not served): plays the showing
// TTRewardVideoAd (standin.RewardPlayerActivity) and reports to its listener.
package com.bytedance.sdk.openadsdk.activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import standin.RewardPlayerActivity;

public class TTRewardVideoActivity extends RewardPlayerActivity {
    private TTRewardVideoAd.RewardAdInteractionListener listener() {
        TTRewardVideoAd ad = TTRewardVideoAd.showing;
        return ad == null ? null : ad.listener;
    }

    @Override
    protected void onShown() {
        if (listener() != null) listener().onAdShow();
    }

    @Override
    protected void onClicked() {
        if (listener() != null) listener().onAdVideoBarClick();
    }

    @Override
    protected void onCompleted() {
        if (listener() != null) {
            listener().onVideoComplete();
            listener().onRewardVerify(true, TTRewardVideoAd.showing.slot.rewardAmount, TTRewardVideoAd.showing.slot.rewardName);
        }
    }

    @Override
    protected void onSkipped() {
        if (listener() != null) listener().onSkippedVideo();
    }

    @Override
    protected void onClosed() {
        if (listener() != null) listener().onAdClose();
        TTRewardVideoAd.showing = null;
    }
}

// Stand-in for Tencent GDT's ad player activity (no Maven artifact): plays the showing RewardVideoAD
// (standin.RewardPlayerActivity) and reports to its listener.
package com.qq.e.ads;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

import standin.RewardPlayerActivity;

public class PortraitADActivity extends RewardPlayerActivity {
    private RewardVideoADListener listener() {
        RewardVideoAD ad = RewardVideoAD.showing;
        return ad == null ? null : ad.listener;
    }

    @Override
    protected void onShown() {
        if (listener() != null) {
            listener().onADShow();
            listener().onADExpose();
        }
    }

    @Override
    protected void onClicked() {
        if (listener() != null) listener().onADClick();
    }

    @Override
    protected void onCompleted() {
        if (listener() != null) {
            listener().onVideoComplete();
            listener().onReward();
        }
    }

    @Override
    protected void onSkipped() {
    }

    @Override
    protected void onClosed() {
        if (listener() != null) listener().onADClose();
        RewardVideoAD.showing = null;
    }
}

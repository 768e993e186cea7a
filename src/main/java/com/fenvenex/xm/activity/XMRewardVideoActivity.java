package com.fenvenex.xm.activity;

import android.app.Activity;
import android.os.Bundle;

import ad.kit.sdk.impl.InterstitialAdData;
import ad.reward.player.EventDispatcher;
import ad.reward.player.RewardVideoView;
import ad.reward.video.host.RewardActivityHost;

import com.fenvenex.mediation.R;

/**
 * The SDK's screen of its own reward video: plays the ad shown last (InterstitialAdData.showing)
 * in a RewardVideoView, pausing and resuming it with the screen. Back is ignored, as on its close and
 * error dialogs: the video ends through the overlay's close, its errors or its end card.
 */
public class XMRewardVideoActivity extends Activity {
    public RewardVideoView rewardVideoView;
    public boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xm_activity_incentive);
        InterstitialAdData ad = InterstitialAdData.showing;
        EventDispatcher dispatcher = new EventDispatcher(ad.material, ad.listener);
        rewardVideoView = new RewardVideoView(this, findViewById(R.id.xm_rl_container), dispatcher);
        rewardVideoView.progressListener = new RewardActivityHost(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        rewardVideoView.pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
            rewardVideoView.resumePlayback();
        }
    }

    @Override
    public void onBackPressed() {
        //禁止返回键
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rewardVideoView.cancelTimers();
        if (rewardVideoView.player != null) {
            rewardVideoView.player.release();
        }
    }
}

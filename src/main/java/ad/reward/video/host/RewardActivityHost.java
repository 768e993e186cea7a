package ad.reward.video.host;

import ad.reward.player.RewardVideoView;

import com.fenvenex.xm.activity.XMRewardVideoActivity;

/**
 * The screen a reward video plays on, so that a video prepared while the screen is paused stays
 * paused.
 */
public class RewardActivityHost implements RewardVideoView.PlayerHost {
    public final XMRewardVideoActivity activity;

    public RewardActivityHost(XMRewardVideoActivity activity) {
        this.activity = activity;
    }
}

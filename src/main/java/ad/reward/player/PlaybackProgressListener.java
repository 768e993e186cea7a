/*
 * Mirrors the ad's download progress into the owner's card presenter as status text; each callback
 * does nothing while the owner has no presenter.
 */
package ad.reward.player;

import ad.kit.sdk.download.DownloadListener;

public class PlaybackProgressListener implements DownloadListener {
    public int lastPercent;
    public long lastUpdateTime;
    public final RewardVideoView owner;

    public PlaybackProgressListener(RewardVideoView host) {
        owner = host;
    }

    @Override
    public void onStart() {
        if (owner.playable != null) {
            owner.playable.updateStatus("");
        }
    }

    @Override
    public void onProgress(int percent) {
        if (owner.playable != null) {
            long now = System.currentTimeMillis();
            // A value of 100 is always pushed; any other value only when it changed and more than
            // 100 ms passed since the last push. lastPercent starts at 0, so an initial 0 is
            // skipped, while the first other value passes because lastUpdateTime starts at 0.
            if (percent == 100 || (percent != lastPercent && now - lastUpdateTime > 100)) {
                lastUpdateTime = now;
                lastPercent = percent;
                owner.playable.updateStatus("" + percent + "");
            }
        }
    }

    @Override
    public void onIdle() {
        if (owner.playable != null) {
            owner.playable.updateStatus("");
        }
    }

    @Override
    public void onFinish(int size) {
        if (owner.playable != null) {
            owner.playable.updateStatus("");
        }
    }

    @Override
    public void onPause() {
        if (owner.playable != null) {
            owner.playable.updateStatus("");
        }
    }
}

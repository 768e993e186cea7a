package ad.reward.video.widget.layer.overlay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ad.reward.video.util.CountdownTimer;
import ad.reward.video.widget.layer.EndCardCallback;
import ad.reward.video.widget.layer.VideoLayer;
import app.dialog.ProgressTarget;

import com.fenvenex.mediation.R;

/**
 * The float cover over the playing video: the countdown bar, the sound icon, and the close, which
 * shows after CLOSE_DELAY seconds of playing and asks the callback.
 */
public class EndCardLayout implements VideoLayer, View.OnClickListener {
    public static final int CLOSE_DELAY = 5;

    public final Activity activity;
    public final EndCardCallback callback;
    public View root;
    public ImageView soundView;
    public View closeView;
    public ProgressTarget countdownBar;
    public int totalSeconds;
    public boolean soundOn;
    public CountdownTimer timer;

    public EndCardLayout(Activity activity, EndCardCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void attach(RelativeLayout container) {
        root = LayoutInflater.from(activity).inflate(R.layout.xm_reward_float_cover_style1, container, false);
        container.addView(root);
        final ProgressBar bar = root.findViewById(R.id.xm_reward_progressbar);
        countdownBar = new ProgressTarget() {
            @Override
            public void setMax(int max) {
                bar.setMax(max);
            }

            @Override
            public void setProgress(int progress) {
                bar.setProgress(progress);
            }

            @Override
            public void setVisibility(int visibility) {
                bar.setVisibility(visibility);
            }
        };
        soundView = root.findViewById(R.id.xm_iv_voice_status);
        closeView = root.findViewById(R.id.xm_tv_close);
        closeView.setOnClickListener(this);
        timer = new CountdownTimer(CLOSE_DELAY, new Runnable() {
            @Override
            public void run() {
                closeView.setVisibility(View.VISIBLE);
            }
        });
        timer.resume();
    }

    public void updateSoundIcon(boolean on) {
        soundView.setImageResource(on ? R.drawable.xm_icon_enable_voice : R.drawable.xm_icon_mute_voice);
    }

    @Override
    public void onClick(View v) {
        callback.onErrorDialog();
    }

    @Override
    public void destroy() {
        timer.pause();
        ((RelativeLayout) root.getParent()).removeView(root);
    }

    @Override
    public void resume() {
        timer.resume();
    }
}

// Stand-in for the reward-video players of the ad SDKs (Pangle's TTRewardVideoActivity, GDT's
// PortraitADActivity): a full-screen "video" that counts down, can be skipped, is closed after it ends,
// and tells the SDK stand-in what happened. No video is played: the countdown stands for it.
package standin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class RewardPlayerActivity extends Activity {
    public static final int VIDEO_SECONDS = 15;

    public int remaining = VIDEO_SECONDS;
    public boolean completed;
    public TextView countdown;
    public Button skip;
    public Button close;
    public final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining > 0) {
                countdown.setText("激励视频 " + remaining + "s");
                handler.postDelayed(this, 1000);
            } else {
                completed = true;
                countdown.setText("奖励已获得");
                skip.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);
                onCompleted();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.rgb(20, 24, 40));
        root.setOnClickListener(v -> onClicked());
        countdown = new TextView(this);
        countdown.setTextColor(Color.WHITE);
        countdown.setTextSize(22);
        countdown.setText("激励视频 " + remaining + "s");
        root.addView(countdown, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        LinearLayout bar = new LinearLayout(this);
        skip = new Button(this);
        skip.setText("跳过");
        skip.setOnClickListener(v -> {
            handler.removeCallbacks(tick);
            onSkipped();
            finish();
        });
        close = new Button(this);
        close.setText("关闭");
        close.setVisibility(View.GONE);
        close.setOnClickListener(v -> finish());
        bar.addView(skip);
        bar.addView(close);
        root.addView(bar, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
        onShown();
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void finish() {
        handler.removeCallbacks(tick);
        if (!isFinishing()) {
            onClosed();
        }
        super.finish();
    }

    protected abstract void onShown();

    protected abstract void onClicked();

    protected abstract void onCompleted();

    protected abstract void onSkipped();

    protected abstract void onClosed();
}

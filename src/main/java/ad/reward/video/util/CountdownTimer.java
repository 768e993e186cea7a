package ad.reward.video.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts whole seconds down on the main thread while resumed, then runs its task once.
 */
public class CountdownTimer implements Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable onFinish;
    public int seconds;

    public CountdownTimer(int seconds, Runnable onFinish) {
        this.seconds = seconds;
        this.onFinish = onFinish;
    }

    public void resume() {
        handler.removeCallbacks(this);
        if (seconds > 0) {
            handler.postDelayed(this, 1000);
        }
    }

    public void pause() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        seconds--;
        if (seconds > 0) {
            handler.postDelayed(this, 1000);
        } else {
            onFinish.run();
        }
    }
}

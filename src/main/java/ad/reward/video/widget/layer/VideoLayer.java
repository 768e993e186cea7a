package ad.reward.video.widget.layer;

import android.widget.RelativeLayout;

/**
 * What is drawn over the playing video.
 */
public interface VideoLayer {
    void attach(RelativeLayout container);

    void destroy();

    void resume();
}

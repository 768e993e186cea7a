package ad.reward.video.widget.layer;

/**
 * The overlay's close, asked while the video plays.
 */
public interface EndCardCallback {
    void onErrorDialog();
}

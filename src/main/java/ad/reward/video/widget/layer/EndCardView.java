package ad.reward.video.widget.layer;

/**
 * The card shown when the video has ended.
 */
public interface EndCardView {
}

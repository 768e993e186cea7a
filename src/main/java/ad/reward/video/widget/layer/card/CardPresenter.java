package ad.reward.video.widget.layer.card;

import android.app.Activity;
import android.widget.FrameLayout;

import ad.kit.sdk.model.AdMaterial;
import ad.reward.video.widget.layer.EndCardCallback;
import ad.reward.video.widget.layer.EndCardView;
import ad.reward.video.widget.layer.VideoLayer;
import ad.reward.video.widget.layer.endcard.EndCardUi;
import ad.reward.video.widget.layer.overlay.EndCardLayout;
import app.dialog.DialogListener;

/**
 * The layers of one end-card style: the overlay over the video and the end card after it, which
 * shows a download ad's status.
 */
public abstract class CardPresenter {
    public VideoLayer videoLayer;
    public EndCardView endCard;
    public String statusText;

    public VideoLayer createVideoLayer(Activity activity, AdMaterial material, EndCardCallback callback) {
        return new EndCardLayout(activity, callback);
    }

    public EndCardView createEndCard(Activity activity, AdMaterial material, DialogListener listener) {
        return new EndCardUi(activity, material, listener);
    }

    /** Every style leaves the video where the screen's layout puts it, under the cover. */
    public void attachVideoContainer(FrameLayout container) {
    }

    public void updateStatus(String text) {
        statusText = text;
        if (endCard != null) {
            ((EndCardUi) endCard).setStatusText(text);
        }
    }

    /** The end card covers the whole screen, so the video's place is hidden under it. */
    public boolean isFullScreenEndCard() {
        return true;
    }
}

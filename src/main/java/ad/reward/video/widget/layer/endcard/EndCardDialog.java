package ad.reward.video.widget.layer.endcard;

import android.app.Activity;
import android.app.Dialog;

/**
 * The end card's window; the back key closes the card.
 */
public class EndCardDialog extends Dialog {
    public EndCardUi listener;

    public EndCardDialog(Activity activity, int theme) {
        super(activity, theme);
    }

    @Override
    public void onBackPressed() {
        listener.close();
    }
}

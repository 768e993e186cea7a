package ad.reward.video.widget.layer.endcard;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the size of the end card that was touched, sent with its click.
 */
public class EndCardTouchListener implements View.OnTouchListener {
    public final EndCardUi ui;

    public EndCardTouchListener(EndCardUi ui) {
        this.ui = ui;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ui.clickItem.width = v.getWidth();
            ui.clickItem.height = v.getHeight();
        }
        return false;
    }
}

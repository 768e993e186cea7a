/*
 * Sets the dialog's main image height to half its measured width, giving a 2:1 box; it is posted
 * to the view so it runs after layout.
 */
package app.dialog;

import android.view.ViewGroup;

/**
 * control image height
 *
 */
public class AspectRatioRunnable implements Runnable {

    public final InterstitialDialog dialog;

    public AspectRatioRunnable(InterstitialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        int width = dialog.viewHolder.imageView.getMeasuredWidth();
        // Before layout the width is 0 and the height is left alone; a width of 601 gives 300
        // through integer division.
        if (width > 0) {
            ViewGroup.LayoutParams params = dialog.viewHolder.imageView.getLayoutParams();
            params.height = width / 2;
            dialog.viewHolder.imageView.setLayoutParams(params);
        }
    }
}

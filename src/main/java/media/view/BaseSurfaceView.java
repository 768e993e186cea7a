/*
 * SurfaceView that passes window visibility changes to the superclass only when the window becomes
 * VISIBLE, dropping every other value.
 */
package media.view;

import android.content.Context;
import android.view.SurfaceView;

public class BaseSurfaceView extends SurfaceView {
    public BaseSurfaceView(Context context) {
        super(context);
    }


    @Override
    public void onWindowVisibilityChanged(int visibility) {
        if(visibility == VISIBLE) super.onWindowVisibilityChanged(visibility);
    }
}

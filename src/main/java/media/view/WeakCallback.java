/*
 * SurfaceHolder callback that forwards each of the three surface events to a delegate held only
 * through a weak reference. After the delegate is collected, every event becomes a no-op, and
 * RenderSurfaceView checks the cleared reference to prune stale wrappers.
 */
package media.view;

import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

public class WeakCallback implements SurfaceHolder.Callback {
    public final WeakReference<SurfaceHolder.Callback> callbackRef;

    public WeakCallback(SurfaceHolder.Callback callback) {
        this.callbackRef = new WeakReference<SurfaceHolder.Callback>(callback);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Reading the reference once into a local keeps the null check and the call on the same
        // object even if it is cleared in between.
        final SurfaceHolder.Callback callback = callbackRef.get();
        if (callback != null) {
            callback.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        final SurfaceHolder.Callback callback = callbackRef.get();
        if (callback != null) {
            callback.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        final SurfaceHolder.Callback callback = callbackRef.get();
        if (callback != null) {
            callback.surfaceDestroyed(holder);
        }
    }
}

/*
 * SurfaceView that relays surface lifecycle events to a single weakly held RenderCallback. Each
 * instance registers with its holder through a WeakCallback wrapper, and every wrapper is also
 * kept in one static list shared by all instances. setRenderCallback prunes wrappers whose view
 * has been collected before adding this view's wrapper. Events reaching this view are dropped when
 * no render callback is set or it has been collected.
 */
package media.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * RenderSurfaceView wait for window as visible and then receive callback.
 */
public class RenderSurfaceView extends BaseSurfaceView implements SurfaceHolder.Callback, RenderSurface {
    /**
     * Wrapper handed to the holder; it refers to this view only weakly.
     */
    public WeakCallback callbackWrapper;
    public WeakReference<RenderCallback> renderCallback;

    public RenderSurfaceView(Context context) {
        super(context);
        callbackWrapper = new WeakCallback(this);
        // Listed at construction, before any render callback is set, so later pruning can find it
        // once this view is collected.
        callbackWrappers.add(callbackWrapper);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setWindowVisibilityChangedListener(WindowVisibilityChangedListener listener){
        // No-op.
    }

    @Override
    public void setRenderCallback(RenderCallback callback) {
        // Held weakly, so the caller must keep its own strong reference or events silently stop
        // arriving.
        renderCallback = new WeakReference<RenderCallback>(callback);
        final SurfaceHolder holder = getHolder();
        holder.setFormat(PixelFormat.TRANSLUCENT);
        // Remove all dead callbacks
        // add our callback
        Iterator<WeakCallback> iterator = callbackWrappers.iterator();
        while(iterator.hasNext()) {
            WeakCallback wrapper = iterator.next();
            // A cleared reference means that wrapper's view was collected, so the wrapper is
            // dropped from this holder and from the list.
            if (wrapper.callbackRef.get() == null) {
                holder.removeCallback(wrapper);
                iterator.remove();
            }
        }
        holder.addCallback(callbackWrapper);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (renderCallback!= null && renderCallback.get() != null) {
            renderCallback.get().surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (renderCallback!= null && renderCallback.get() != null) {
            renderCallback.get().surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (renderCallback!= null && renderCallback.get() != null) {
            renderCallback.get().surfaceDestroyed(holder);
        }
    }

    public View getView() {
        return this;
    }

    /**
     * Entries are added in the constructor and removed only by the pruning in setRenderCallback.
     */
    public static final ArrayList<WeakCallback> callbackWrappers = new ArrayList<WeakCallback>();

}

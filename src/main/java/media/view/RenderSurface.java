package media.view;

import android.view.SurfaceHolder;

/**
 * Surface with hooks that can be used for rendering.
 */
public interface RenderSurface {
    /**
     * This interface has no methods, and RenderSurfaceView ignores the setter.
     */
    interface WindowVisibilityChangedListener {

    }

    // Returns the underlying surface holder
    SurfaceHolder getHolder();

    /**
     * Implementations may keep the callback only weakly, as RenderSurfaceView does.
     */
    void setRenderCallback(RenderCallback callback);
}

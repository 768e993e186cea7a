package media.view;

import android.view.SurfaceHolder;
import android.view.TextureView;

/**
 * Hears the render surface of either kind come and go.
 */
public interface RenderCallback extends SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
}

package media.view;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.TextureView;

/**
 * A TextureView render surface; its surface texture's events go to the render callback.
 */
public class TextureRenderView extends TextureView implements RenderSurface {
    public TextureRenderView(Context context) {
        super(context);
    }

    /** A texture view has no surface holder. */
    @Override
    public SurfaceHolder getHolder() {
        return null;
    }

    @Override
    public void setRenderCallback(RenderCallback callback) {
        setSurfaceTextureListener(callback);
    }
}

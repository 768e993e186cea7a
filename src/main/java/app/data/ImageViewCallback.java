/*
 * Shows a loaded bitmap in one image view. onImageLoaded sets the bitmap on the view when one is
 * present; every other listener method does nothing. Errors are not passed on, so a failed load
 * leaves the view as it was.
 */
package app.data;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.core.Response;
import net.image.NetImageLoader;

public class ImageViewCallback implements NetImageLoader.ImageListener {

    public final ImageView view;

    public ImageViewCallback(ImageLoader imageLoader, ImageView amView) {
        this.view = amView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onImageLoaded(NetImageLoader.ImageContainer loaderResult, boolean immediate) {
        try {

            //getting the bitmap of the image
            Bitmap loadedImage = loaderResult.bitmap;

            // A missing bitmap leaves the view's current image unchanged.
            if (loadedImage != null) {
                //setting the bitmap to the view
                view.setImageBitmap(loadedImage);
            }
        } catch (Exception e) {
            //we do not perform anything here
        }
    }

    @Override
    public void onResponse(Response<Bitmap> response) {

    }

    @Override
    public void onErrorResponse(Response<Bitmap> response) {

    }
}

/*
 * Turns a loaded bitmap into a drawable for a result callback. When an image arrives, its bitmap
 * is wrapped in a drawable whose bounds match the bitmap's pixel size, then handed to the
 * callback's result method. Any failure while doing this, and any error response, goes to the
 * callback's exception method instead. A null callback means nothing is reported.
 */
package app.data;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.core.CallbackRegistry;
import app.core.Response;
import net.image.NetImageLoader;
import app.common.text.builder.ErrorResultBuilder;

public class ImageLoadCallback implements NetImageLoader.ImageListener {

    public final CallbackRegistry.ResultCallback callback;
    public final String url;

    public ImageLoadCallback(ImageLoader imageLoader, CallbackRegistry.ResultCallback amCallback, String amURL) {
        this.callback = amCallback;
        this.url = amURL;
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

            //getting the bitmap of the loaderResult
            Bitmap bitmap = loaderResult.bitmap;
            // A null bitmap throws here, so the catch below reports it through onException rather
            // than onResult.
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            //initializing a new bitmap drawable and setting its bound to the bitmap
            BitmapDrawable result = new BitmapDrawable(bitmap);
            // The bounds span the whole bitmap: a 200×100 bitmap gives bounds (0, 0, 200, 100).
            result.setBounds(0, 0, bitmapWidth, bitmapHeight);

            //calling the on result callback
            if (callback != null) {
                callback.onResult(result);
            }
        } catch (Exception ex) {

            //calling the error callback
            if (callback != null) {
                callback.onException(ex);
            }
        }
    }

    @Override
    public void onResponse(Response<Bitmap> response) {

    }

    @Override
    public void onErrorResponse(Response<Bitmap> response) {

        //triggering the exception
        if (callback != null) {
            // The message carries the requested url so the failing image can be identified.
            callback.onException(new Exception(ErrorResultBuilder.begin("fail to load image +").append(url).toString()));
        }
    }
}

package app.data;

import android.content.Context;
import android.widget.ImageView;

import app.core.CallbackRegistry;
import net.image.NetImageLoader;
import app.pool.PrefsStore;

/**
 * Loads images from a URI straight into an ImageView.
 */
public class ImageLoader implements CallbackRegistry {

        //the image loader
        public NetImageLoader loader;

        public ImageLoader(PrefsStore prefsStore) {

            //initializing the image loading
            this.loader = new NetImageLoader(prefsStore, null);
        }

        //loads the image at the given uri into the view
        public void load(Context context, ImageView view, String uri) {

            //callback of the image view
            NetImageLoader.ImageListener viewCallback = new ImageViewCallback(this, view);
            // Each call builds a new callback bound to this view, so the result lands only in it.
            loader.load(uri, viewCallback);
        }
    }

package net.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.core.ProcessingException;
import app.core.Response;
import app.pool.PrefsStore;
import app.request.BaseRequest;

/**
 * Loads a bitmap from a URL on the request queue and hands it to the listener on the main thread.
 */
public class NetImageLoader {
    public final PrefsStore queue;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NetImageLoader(PrefsStore queue, Object cache) {
        this.queue = queue;
    }

    public void load(final String url, final ImageListener listener) {
        listener.onStart();
        queue.add(new BaseRequest() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception failure = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    failure = e;
                }
                final Bitmap loaded = bitmap;
                final Exception error = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null) {
                            ImageContainer container = new ImageContainer();
                            container.bitmap = loaded;
                            listener.onImageLoaded(container, false);
                            listener.onResponse(new Response<Bitmap>(loaded, null));
                        } else {
                            listener.onErrorResponse(new Response<Bitmap>(new ProcessingException(error)));
                        }
                        listener.onComplete();
                    }
                });
            }
        });
    }

    public static class ImageContainer {
        public Bitmap bitmap;
    }

    public interface ImageListener {
        void onStart();

        void onComplete();

        void onImageLoaded(ImageContainer container, boolean immediate);

        void onResponse(Response<Bitmap> response);

        void onErrorResponse(Response<Bitmap> response);
    }
}

package app.login.util;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.InputStream;
import java.net.URL;

/**
 * Fetches a picture and hands the bitmap to the handler (obj); nothing is sent when it fails.
 */
public class ImageDownloadThread extends Thread {
    public Handler handler;
    public String url;

    public ImageDownloadThread(Handler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public void run() {
        try (InputStream in = new URL(url).openStream()) {
            Message message = Message.obtain();
            message.obj = BitmapFactory.decodeStream(in);
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

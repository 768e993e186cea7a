package app.h5.platform.net;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient2 {

    /** GET; the body's stream, or null when the request fails or answers an error status. */
    public static InputStream openStream(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            return conn.getInputStream();
        } catch (IOException e) {
            Log.e("HttpClient2", url, e);
            return null;
        }
    }

    public static String readStream(InputStream is, String cs) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8 * 1024];
        int len;
        while ((len = is.read(buffer)) > 0) {
            out.write(buffer, 0, len);
        }
        return new String(out.toByteArray(), cs);
    }

    /** GET; the body as UTF-8 text, or null when the request fails. */
    public static String fetchString(String url) {
        InputStream is = openStream(url);
        if (is == null) return null;
        try {
            return readStream(is, "utf-8");
        } catch (IOException e) {
            Log.e("HttpClient2", url, e);
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }
}

package app.device;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of the request parameters sent to the ad servers, and of their answers.
 */
public class Base64Codec {
    public static String encode(String value, int flags) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), flags | Base64.NO_WRAP);
    }

    public static String decode(String value) {
        return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}

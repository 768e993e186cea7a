package app.pay.ui;

import java.nio.charset.StandardCharsets;

import app.pay.util.Md5Util;

public class LoadingOverlay {
    /** MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits. */
    public static String md5(String text) {
        return Md5Util.md5(text.getBytes(StandardCharsets.UTF_8));
    }
}

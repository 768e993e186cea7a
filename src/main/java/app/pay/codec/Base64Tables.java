package app.pay.codec;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The Base64 alphabet as a decoding table (value of each character, -1 for none).
 */
public class Base64Tables {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final byte[] decodeTable = new byte[128];

    static {
        java.util.Arrays.fill(decodeTable, (byte) -1);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < alphabet.length(); i++) {
            decodeTable[alphabet.charAt(i)] = (byte) i;
        }
    }

    public static boolean isBase64Char(char c) {
        return c < 128 && decodeTable[c] != -1;
    }

    public static boolean isPad(char c) {
        return c == '=';
    }
}

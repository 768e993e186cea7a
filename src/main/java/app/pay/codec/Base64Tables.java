package app.pay.codec;

import com.meituan.robust.ChangeQuickRedirect;

/** Base64's alphabet as a lookup table: each character's 6-bit value, -1 for any other. */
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
        return c < decodeTable.length && decodeTable[c] != -1;
    }

    public static boolean isPad(char c) {
        return c == '=';
    }
}

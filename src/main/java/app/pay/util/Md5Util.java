/*
 * Hashes a byte array with MD5 and returns the 16-byte digest as 32 lowercase hex characters, or
 * null if digesting throws; a patch hook can supply the string instead.
 */
package app.pay.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.MessageDigest;

public final class Md5Util {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public static final String md5(final byte[] array) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { array }, null, Md5Util.changeQuickRedirect, true, 1933, new Class[] { byte[].class }, String.class);
        if (proxy.isSupported) {
            return (String)proxy.result;
        }
        final char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(array);
            final byte[] digest = messageDigest.digest();
            final int length = digest.length;
            // Two hex chars per digest byte.
            final char[] value = new char[length << 1];
            int index = 0;
            for (int i = 0; i < length; ++i) {
                final int n;
                // n is sign-extended from the byte, so the unsigned shift is masked; byte 0xFF
                // becomes -1, and (-1 >>> 4) & 0xF is 15, giving 'f'.
                final byte b = (byte)((n = digest[i]) >>> 4 & 0xF);
                final int index2 = index + 1;
                value[index] = hexDigits[b];
                value[index2] = hexDigits[(byte)(n & 0xF)];
                index = index2 + 1;
            }
            return new String(value);
        }
        catch (Exception ex) {
            return null;
        }
    }
}

/*
 * Turns a Base64 string into a Bitmap by stripping whitespace, decoding the characters four at a
 * time into bytes and passing the bytes to BitmapFactory. Patch hooks can replace both the whole
 * method and its inner byte decoding: when a hook reports isSupported, its result is used instead
 * of the code below. Null input, a length not divisible by four, bad characters or padding with
 * stray low bits all yield null rather than an exception.
 */
package app.pay.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.pay.codec.Base64Tables;

public final class Base64ImageDecoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Bitmap decode(final String s) {
        // Hook for the whole method; a supported result is returned as is, so decoding and
        // BitmapFactory are skipped.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { s }, null, Base64ImageDecoder.changeQuickRedirect, true, 1930, new Class[] { String.class }, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap)proxy.result;
        }
        // A second hook, registered on Base64Tables, can replace only the string-to-bytes step,
        // and its bytes still pass through the null check and BitmapFactory below.
        final PatchProxyResult decodeProxy = PatchProxy.proxy(new Object[] { s }, null, Base64Tables.changeQuickRedirect, true, 34, new Class[] { String.class }, byte[].class);
        byte[] byteArrayData;
        if (decodeProxy.isSupported) {
            byteArrayData = (byte[]) decodeProxy.result;
        } else {
            byteArrayData = null;
            if (s != null) {
                final char[] chars = s.toCharArray();
                // drop whitespace in place
                int length = 0;
                // Compacts the array in place by moving kept chars to the front; length ends as
                // their count, and chars past it are stale and never read.
                for (int i = 0; i < chars.length; i++) {
                    final char c = chars[i];
                    if (c != ' ' && c != '\r' && c != '\n' && c != '\t') {
                        chars[length] = chars[i];
                        length++;
                    }
                }
                // A stripped length that is not a multiple of four leaves byteArrayData null, so
                // the method returns null.
                if (length % 4 == 0) {
                    final int quanta = length / 4;
                    if (quanta != 0) {
                        // Sized as if every quantum were full; a padded last quantum later copies
                        // the full prefix into a shorter array.
                        final byte[] decoded = new byte[quanta * 3];
                        int quantum = 0;
                        int charIndex = 0;
                        int byteIndex = 0;
                        // every quantum but the last has no padding
                        for (; quantum < quanta - 1; quantum++) {
                            final char c1 = chars[charIndex++];
                            if (!Base64Tables.isBase64Char(c1)) {
                                return null;
                            }
                            final char c2 = chars[charIndex++];
                            if (!Base64Tables.isBase64Char(c2)) {
                                return null;
                            }
                            final char c3 = chars[charIndex++];
                            if (!Base64Tables.isBase64Char(c3)) {
                                return null;
                            }
                            final char c4 = chars[charIndex++];
                            if (!Base64Tables.isBase64Char(c4)) {
                                return null;
                            }
                            final byte[] table = Base64Tables.decodeTable;
                            final byte b1 = table[c1];
                            final byte b2 = table[c2];
                            final byte b3 = table[c3];
                            final byte b4 = table[c4];
                            // Four 6-bit values pack into three bytes; for example values 19, 22,
                            // 5, 46 give 76|1=77, 96|1=97 and (320|46)&0xFF=110.
                            decoded[byteIndex++] = (byte) (b1 << 2 | b2 >> 4);
                            decoded[byteIndex++] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
                            decoded[byteIndex++] = (byte) (b3 << 6 | b4);
                        }
                        // last quantum, which may end in padding
                        final char c1 = chars[charIndex++];
                        if (Base64Tables.isBase64Char(c1)) {
                            final char c2 = chars[charIndex++];
                            if (Base64Tables.isBase64Char(c2)) {
                                final byte[] table = Base64Tables.decodeTable;
                                final byte b1 = table[c1];
                                final byte b2 = table[c2];
                                // The last two chars are peeked without advancing charIndex;
                                // byteIndex here equals quantum*3.
                                final char c3 = chars[charIndex];
                                final char c4 = chars[charIndex + 1];
                                if (Base64Tables.isBase64Char(c3) && Base64Tables.isBase64Char(c4)) {
                                    final byte b3 = table[c3];
                                    final byte b4 = table[c4];
                                    decoded[byteIndex] = (byte) (b1 << 2 | b2 >> 4);
                                    decoded[byteIndex + 1] = (byte) ((b2 & 0xf) << 4 | b3 >> 2 & 0xf);
                                    decoded[byteIndex + 2] = (byte) (b4 | b3 << 6);
                                    byteArrayData = decoded;
                                } else if (Base64Tables.isPad(c3) && Base64Tables.isPad(c4)) {
                                    if ((b2 & 0xf) == 0) {
                                        final int fullBytes = quantum * 3;
                                        byteArrayData = new byte[fullBytes + 1];
                                        System.arraycopy(decoded, 0, byteArrayData, 0, fullBytes);
                                        byteArrayData[byteIndex] = (byte) (b1 << 2 | b2 >> 4);
                                    }
                                } else if (!Base64Tables.isPad(c3) && Base64Tables.isPad(c4)) {
                                    final byte b3 = Base64Tables.decodeTable[c3];
                                    if ((b3 & 3) == 0) {
                                        final int fullBytes = quantum * 3;
                                        byteArrayData = new byte[fullBytes + 2];
                                        System.arraycopy(decoded, 0, byteArrayData, 0, fullBytes);
                                        byteArrayData[byteIndex] = (byte) (b1 << 2 | b2 >> 4);
                                        byteArrayData[byteIndex + 1] = (byte) (b3 >> 2 & 0xf | (b2 & 0xf) << 4);
                                    }
                                }
                            }
                        }
                    } else {
                        // Empty or whitespace-only input becomes an empty array rather than null,
                        // so it still reaches BitmapFactory.
                        byteArrayData = new byte[0];
                    }
                }
            }
        }
        if (byteArrayData == null) {
            return null;
        }
        // decodeByteArray returns null for bytes that are not a decodable image, so valid Base64
        // of other data also ends as null.
        return BitmapFactory.decodeByteArray(byteArrayData, 0, byteArrayData.length);
    }
}

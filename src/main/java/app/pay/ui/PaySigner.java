/*
 * Static helpers that build a request timestamp and MD5 signatures for pay requests. Each
 * signature fills a builder through ErrorResultBuilder.appendAll, starting with GameConfig.gameKey
 * and some order fields, appends the MD5 of a separate payload and hashes the whole string again.
 * The extended form also adds a salt and the platform trade id, and moves the currency type into
 * the inner hash along with a timestamp.
 */
package app.pay.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.pay.util.Md5Util;
import app.common.text.builder.ErrorResultBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PaySigner {

    public static String currentTimestamp() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1823, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // 生成时间格式前缀
        String timeFormat = "yyyyMMddHHmmss";
        // The format is built without a time zone or locale, so it uses the device defaults and
        // yields 14 digits, from year through seconds.
        SimpleDateFormat df = new SimpleDateFormat(timeFormat);
        Date d = new Date(System.currentTimeMillis());
        return df.format(d);
    }

    public static String buildSignature(String extra, String productId, String currencyType, String itemCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{extra, productId, currencyType, itemCount}, null, changeQuickRedirect, true, 1816, new Class[]{String.class, String.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        ErrorResultBuilder.appendAll(sb, GameConfig.gameKey, productId, currencyType, itemCount);
        // extra must be non-null. getBytes uses the platform default charset, so non-ASCII input
        // gives bytes that depend on that charset.
        return Md5Util.md5(sb.append(Md5Util.md5(extra.getBytes())).toString().getBytes());
    }

    public static String buildSignatureExtended(String salt, String extra, String productId, String currencyType, String itemCount, String platformTrade, String timestamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{salt, extra, productId, currencyType, itemCount, platformTrade, timestamp}, null, changeQuickRedirect, true, 1817, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlike buildSignature, the inner hash here covers extra, currency type and timestamp,
        // while itemCount and platformTrade go into the outer string.
        String payload = ErrorResultBuilder.appendAll(new StringBuilder(), extra, currencyType, timestamp).toString();
        StringBuilder sb = new StringBuilder();
        ErrorResultBuilder.appendAll(sb, GameConfig.gameKey, productId, itemCount, platformTrade);
        // The outer string is the key fields, then salt, then the inner hash; changing this order
        // changes the resulting signature.
        return Md5Util.md5(sb.append(salt).append(Md5Util.md5(payload.getBytes())).toString().getBytes());
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}

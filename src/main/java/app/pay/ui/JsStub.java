/*
 * Declares a static method marked with JavascriptInterface whose body does nothing, plus the patch
 * hook field.
 */
package app.pay.ui;

import android.webkit.JavascriptInterface;

import com.meituan.robust.ChangeQuickRedirect;

public final class JsStub {
    public static ChangeQuickRedirect changeQuickRedirect;

    @JavascriptInterface
    public static void doNothing() {
    }
}

/*
 * Scales pixel sizes from a 720-pixel-wide layout to the real screen width through static fields
 * shared by all callers. The first time scalePixels runs while scale is still zero, it loads width
 * and height from preferences.
 */
package app.pay.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ScreenAdapter {
    public static float scale;
    public static float screenWidth;
    public static int screenHeight;
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public static void setScreenWidth(final int n) {
        ScreenAdapter.screenWidth = (float)n;
        // scale relative to a 720px wide layout
        ScreenAdapter.scale = (float)(ScreenAdapter.screenWidth / 720.0);
    }
    
    public static int scalePixels(final int n) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { new Integer(n) }, null, ScreenAdapter.changeQuickRedirect, true, 1936, new Class[] { Integer.TYPE }, (Class<Integer>)Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer)proxy.result;
        }
        // If the stored width is 0, scale stays 0, so every call rereads preferences and returns
        // 0.
        if (ScreenAdapter.scale == 0.0f) {
            // Patch hooks may supply width and height; otherwise PrefsHolder is initialised before
            // its prefs are read.
            final PatchProxyResult widthProxy = PatchProxy.proxy(new Object[0], null, PrefsHolder.changeQuickRedirect, true, 1923, new Class[0], int.class);
            int pixWidth;
            if (widthProxy.isSupported) {
                pixWidth = (Integer)widthProxy.result;
            } else {
                PrefsHolder.init();
                pixWidth = PrefsHolder.prefs.getInt("pix_width", 0);
            }
            setScreenWidth(pixWidth);
            final PatchProxyResult heightProxy = PatchProxy.proxy(new Object[0], null, PrefsHolder.changeQuickRedirect, true, 1925, new Class[0], int.class);
            int pixHeight;
            if (heightProxy.isSupported) {
                pixHeight = (Integer)heightProxy.result;
            } else {
                PrefsHolder.init();
                pixHeight = PrefsHolder.prefs.getInt("pix_height", 0);
            }
            ScreenAdapter.screenHeight = pixHeight;
        }
        // Truncates toward zero: width 1080 gives scale 1.5, so scalePixels(7) yields 10.5, cast
        // to 10.
        return (int)(n * ScreenAdapter.scale);
    }
}

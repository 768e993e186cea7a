/*
 * Holds full-screen ad instances in a static map keyed by integer, with a static counter beside
 * it.
 */
package app.ads.fullscreen;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

public class FullScreenAdRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Map<Integer, FullScreenAd> adMap = new HashMap<>();
    public static int idCounter = 0;
}

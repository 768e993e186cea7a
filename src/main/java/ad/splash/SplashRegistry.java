/*
 * Process-wide static map from integer keys to splash ad instances.
 */
package ad.splash;

import java.util.HashMap;
import java.util.Map;

public class SplashRegistry {
    public static Map<Integer, SplashAdBase> splashInstances = new HashMap<>();
}

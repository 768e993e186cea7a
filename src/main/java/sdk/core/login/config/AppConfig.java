package sdk.core.login.config;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The game-home state: status 0 while unknown, 1 when the game-home page is to show, 2 when not;
 * homeState 2 once the player left that page. info holds the game-home page's texts and download.
 */
public class AppConfig {
    public static AppConfig info = new AppConfig();
    public int status;
    public int homeState;
    public boolean homeEnabled;
    public int loginType;
    public String sessionToken;
    public String prefix = "";
    public String suffix = "";
    public String description = "";
    public boolean useLocalFallback;

    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}

package app.login.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.login.callback.WxLoginCallback;

/**
 * WeChat sign-in: WeChat's app asks the player and hands the open id back (onOpenId on the callback
 * kept here). Without WeChat's app the request fails at once.
 */
public class RequestManager {
    private static RequestManager instance;
    public WxLoginCallback callback;

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void request(Activity activity, WxLoginCallback callback) {
        this.callback = callback;
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (launch == null) {
            callback.onFailed(-1, "未安装微信");
            return;
        }
        activity.startActivity(launch);
    }
}

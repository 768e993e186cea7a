/*
 * Fetches the ad's redirect link from the game API's getMaterial endpoint using the given query
 * and stores it in WebAdManager.redirectUrl. It then counts down the latch so the waiting thread
 * can load the link. An empty link, a JSON error or a failed request switches redirectUrl to
 * secondaryUrl. A non-zero code leaves the value set before the fetch, which WebAdManager sets to
 * primaryUrl.
 */
package ad.web;

import android.text.TextUtils;

import app.game.GameConfig;
import app.h5.platform.net.HttpClient2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**获取广告跳转链接*/
public final class MaterialFetcher implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Appended to the request URL after "?" as is, with no encoding applied here.
     */
    public final String queryParams;
    public final CountDownLatch latch;

    public MaterialFetcher(String queryParams, CountDownLatch latch) {
        this.queryParams = queryParams;
        this.latch = latch;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1346, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        String response = HttpClient2.fetchString(GameConfig.apiBaseUrl + "mingzhiAd/getMaterial?" + queryParams);
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("code") == 0) {
                String resp = json.getJSONObject("data").getString("redirectUrl");
                if (!TextUtils.isEmpty(resp)) {
                    WebAdManager.redirectUrl = resp;
                } else {
                    WebAdManager.redirectUrl = WebAdManager.secondaryUrl;
                }
            }
        } catch (JSONException | NullPointerException e) {
            // A failed request (null response) falls back like a bad answer.
            e.printStackTrace();
            WebAdManager.redirectUrl = WebAdManager.secondaryUrl;
        }
        // Reached after success, a non-zero code, JSON errors and a failed request alike.
        latch.countDown();
    }
}

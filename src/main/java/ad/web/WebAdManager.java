package ad.web;

import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.webview.JsBridge;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**广告管理器*/
public class WebAdManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Milliseconds left before closing is allowed; CountdownRunnable lowers it.
     */
    public static int countdownMillis;
    public static RelativeLayout container;
    public static ImageView adImage;
    public static ImageView closeButton;
    public static long openTime;

    public static RelativeLayout.LayoutParams layoutParams;
    /**
     * Filled by parseH5Url; MaterialFetcher uses it as the fallback link.
     */
    public static String secondaryUrl = "";
    public static String primaryUrl = "";

    public static String redirectUrl = "";
    public static TextView countdownText;
    public static WebView webView;

    /**
     * Guards closeWebAd so a second call does nothing.
     */
    public static boolean showing;

    public static void closeWebAd() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1343, new Class[0], Void.TYPE).isSupported || !showing || container == null || countdownMillis > 0) {
            return;
        }
        // Cleared first, so a blank-page callback from loadUrl("") that calls closeWebAd again
        // returns at once.
        showing = false;
        // History is cleared before loading the empty page so back cannot return to the ad.
        webView.clearHistory();
        webView.loadUrl("");
        container.setVisibility(8);
        ViewGroup viewGroup = (ViewGroup) container.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(webView);
        }
        long time = System.currentTimeMillis() - openTime;
        Log.d("WebAd", "网页广告显示时间：" + time);
        boolean success = false;
        // Success only if open for more than 60 s; exactly 60000 ms gives 0.
        if (time > 60000) {
            success = true;
        }
        // The result goes to the page as JSON, with success sent as 1 or 0.
        JsBridge.callJs("openWebAd", 1, "{\"msg\":\"close\",\"channel\":11,\"success\":" + (success ? 1 : 0) + "}", true);
    }

    public static void parseH5Url(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, null, changeQuickRedirect, true, 1345, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            String h5Url = jsonObject.getString("h5_url");
            // "a,b" gives primaryUrl a and secondaryUrl b. A missing key leaves the old values.
            String[] split = h5Url.split(",");

            secondaryUrl = split[1];
            primaryUrl = split[0];
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

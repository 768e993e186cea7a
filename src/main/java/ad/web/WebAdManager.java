/*
 * Shows a full-screen web ad over the game and tells the page when it closes. openWebAd builds a
 * WebView and a bar holding a back button, countdown text and a hidden close button. It then
 * starts MaterialFetcher for the link, plus a worker that waits for it, loads the link on the UI
 * thread and runs CountdownRunnable. closeWebAd, reached from the bar's buttons and from
 * WebAdViewClient, refuses until the countdown hits zero. It then tears the ad down and calls the
 * page's openWebAd callback, with success set when the ad stayed open over 60 s. parseH5Url
 * supplies both links beforehand, and because all state is static only one ad exists at a time.
 */
package ad.web;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.game.GameConfig;
import app.webview.JsBridge;

import com.dortetix.h5game.MainActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**广告管理器*/
public class WebAdManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Milliseconds left before the ad may close; set to 5000 on open, lowered by
     * CountdownRunnable, and closeWebAd refuses while it is above zero.
     */
    public static int countdownMillis;
    public static RelativeLayout container;
    public static ImageView adImage;
    public static ImageView closeButton;
    /**
     * Open time in milliseconds; closeWebAd measures the display time from it.
     */
    public static long openTime;

    /**
     * Layout of the close button, pinned to the right edge of the bar, the same corner as the
     * countdown text.
     */
    public static RelativeLayout.LayoutParams layoutParams;
    /**
     * Fallback link taken from the second comma-separated part of h5_url; empty when there is
     * none.
     */
    public static String secondaryUrl = "";
    public static String primaryUrl = "";

    /**
     * Link loaded into the web view; reset to primaryUrl on each open and possibly replaced by
     * MaterialFetcher before loading.
     */
    public static String redirectUrl = "";
    public static TextView countdownText;
    public static WebView webView;

    /**
     * True from openWebAd until a closeWebAd that gets past its checks; a second openWebAd
     * meanwhile does nothing.
     */
    public static boolean showing;

    /**
     * Opens the web ad over the game: the ad's web view, and above it a bar with the back button
     * (adImage), the countdown and the close button, shown once the countdown ends. The link is
     * primaryUrl unless the material fetched off the UI thread gives another; the countdown starts
     * once it loads.
     */
    public static void openWebAd() {
        if (showing) {
            return;
        }
        final Activity activity = (Activity) MainActivity.instance;
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        // the last ad's bar, hidden when it closed
        parent.removeView(container);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebAdViewClient());
        container = new RelativeLayout(activity);
        adImage = new ImageView(activity);
        adImage.setImageResource(android.R.drawable.ic_media_previous);
        adImage.setContentDescription("返回");
        adImage.setBackgroundColor(0x99000000);
        adImage.setOnClickListener(new BackClickListener());
        container.addView(adImage);
        // Five seconds: the first text shows 5, and CountdownRunnable then shows 1 plus the whole
        // seconds left.
        countdownMillis = 5000;
        countdownText = new TextView(activity);
        countdownText.setText("" + (countdownMillis / 1000));
        countdownText.setTextColor(Color.WHITE);
        countdownText.setBackgroundColor(0x99000000);
        countdownText.setTextSize(20);
        countdownText.setPadding(24, 8, 24, 8);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(countdownText, textParams);
        closeButton = new ImageView(activity);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setContentDescription("关闭");
        closeButton.setBackgroundColor(0x99000000);
        // Stays GONE until CountdownRunnable makes it VISIBLE at zero.
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseClickListener());
        layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(closeButton, layoutParams);
        // closeWebAd hides the bar and takes the web view from the bar's parent.
        parent.addView(webView, -1, -1);
        // The bar is added after the web view so it draws on top; both fill the parent.
        parent.addView(container, -1, -1);
        showing = true;
        openTime = System.currentTimeMillis();
        redirectUrl = primaryUrl;
        // MaterialFetcher releases the latch on every path it handles, so the waiting thread then
        // goes on to load the link.
        final CountDownLatch latch = new CountDownLatch(1);
        new Thread(new MaterialFetcher("game_id=" + GameConfig.buildChannelQuery(), latch)).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(redirectUrl);
                    }
                });
                // Runs on this worker thread, not the UI thread, because it sleeps for the whole
                // countdown.
                new CountdownRunnable().run();
            }
        }).start();
    }

    public static void closeWebAd() {
        // Nothing happens while no ad is showing, before any bar was built, or while the countdown
        // is above zero; the back button, the close button and a blank page all arrive here.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1343, new Class[0], Void.TYPE).isSupported || !showing || container == null || countdownMillis > 0) {
            return;
        }
        showing = false;
        webView.clearHistory();
        webView.loadUrl("");
        container.setVisibility(View.GONE);
        ViewGroup viewGroup = (ViewGroup) container.getParent();
        if (viewGroup != null) {
            // Only the web view is removed; the hidden bar stays in the parent until the next
            // openWebAd removes it.
            viewGroup.removeView(webView);
        }
        long time = System.currentTimeMillis() - openTime;
        Log.d("WebAd", "网页广告显示时间：" + time);
        boolean success = false;
        // Success needs more than 60 s on screen: 61000 ms gives 1, and exactly 60000 gives 0.
        if (time > 60000) {
            success = true;
        }
        // Sends the page a fixed JSON message with channel 11 and the success flag as 1 or 0.
        JsBridge.callJs("openWebAd", 1, "{\"msg\":\"close\",\"channel\":11,\"success\":" + (success ? 1 : 0) + "}", true);
    }

    public static void parseH5Url(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, null, changeQuickRedirect, true, 1345, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            String h5Url = jsonObject.getString("h5_url");
            // h5_url holds the primary link, optionally followed by a comma and the fallback:
            // "a,b" gives primary a and fallback b, "a" leaves the fallback empty, and any parts
            // past the second are ignored.
            String[] split = h5Url.split(",");

            secondaryUrl = split.length > 1 ? split[1] : "";
            primaryUrl = split[0];
        } catch (JSONException e) {
            // A missing h5_url leaves both links as they were.
            e.printStackTrace();
        }
    }
}

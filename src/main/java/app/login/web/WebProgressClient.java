/*
 * Halves page-load progress and drives ProgressThread through the activity's shared count and
 * progress fields: a drop restarts the animation from zero, and a new thread starts only once the
 * counter has caught its target.
 */
package app.login.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dortetix.loginsdk.WebActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WebProgressClient extends WebChromeClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WebActivity activity;

    // The byte parameter is not used.
    public WebProgressClient(WebActivity webActivity, byte flag) {
        this.activity = webActivity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        if (!PatchProxy.proxy(new Object[]{webView, Integer.valueOf(i)}, this, changeQuickRedirect, false, 642, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            StringBuilder sb = new StringBuilder("onProgressChanged = ");
            sb.append(i);
            // Integer division maps 0–100 to 0–50, so 45 becomes 22.
            int halfProgress = i / 2;
            // A value below the stored target is treated as a restart: the bar reappears and both
            // fields reset, letting the next check start a thread.
            if (halfProgress < this.activity.progress) {
                this.activity.progressBar.setVisibility(View.VISIBLE);
                this.activity.count = 0;
                this.activity.progress = 0;
            }
            // While count trails progress a thread is still running and rereads the target, so
            // with count 4, progress 10 and a new value 30, one thread simply counts on to 30.
            if (this.activity.count == this.activity.progress && halfProgress > 0) {
                // the thread counts up to the new progress, so it is set before the thread starts
                this.activity.progress = halfProgress;
                new ProgressThread(this).start();
            }
            this.activity.progress = halfProgress;
            super.onProgressChanged(webView, halfProgress);
        }
    }
}

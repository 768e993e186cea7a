/*
 * Handler that copies a WebActivity's progress value onto its progress bar when message code 1
 * arrives; whoever sends the message must update activity.progress first, because the value is
 * read from the activity, not the message.
 */
package app.login.web;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dortetix.loginsdk.WebActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProgressHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WebActivity activity;

    public ProgressHandler(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // When a Robust hot patch supplies this method, its result is used and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 295, new Class[]{Message.class},
                void.class).isSupported) {
            return;
        }
        if (msg.what == 1) {
            activity.progressBar.setProgress(activity.progress);
            // Only a value of exactly 50 hides the bar and resets it to 0; any other value,
            // including ones above 50, leaves it showing.
            if (activity.progress == 50) {
                activity.progressBar.setVisibility(View.GONE);
                activity.progressBar.setProgress(0);
            }
        }
    }

}

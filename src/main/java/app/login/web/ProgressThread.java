/*
 * Background counter that steps the activity's shown progress toward its target, sending message 1
 * to the activity's handler after each step.
 */
package app.login.web;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProgressThread extends Thread {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WebProgressClient client;

    public ProgressThread(WebProgressClient webProgressClient) {
        this.client = webProgressClient;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 643, new Class[0], Void.TYPE).isSupported) {
            try {
                // The target is reread on every pass, so raising activity.progress while this runs
                // extends the count; counting from 0 to 10 takes ten messages and about 50 ms.
                while (this.client.activity.count < this.client.activity.progress) {
                    this.client.activity.count = this.client.activity.count + 1;
                    sleep(5);
                    this.client.activity.handler.sendEmptyMessage(1);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Counts WebAdManager.countdownMillis down in 100 ms steps on the calling thread, and after each
 * step posts the seconds left to countdownText on the UI thread. At zero it hides the text and
 * shows the close button; together with closeWebAd's own check, this holds the ad open until then.
 * It blocks for the whole count, so it must not run on the UI thread, and WebAdManager runs it on
 * a worker thread.
 */
package ad.web;

import android.view.View;
import android.app.Activity;

import com.dortetix.h5game.MainActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        while (WebAdManager.countdownMillis > 0) {
            // 等待
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The count still drops when the sleep is interrupted, so an interrupt shortens no
            // step and stops nothing.
            WebAdManager.countdownMillis -= 100;
            ((Activity) MainActivity.instance).runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1348, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Shows whole seconds rounded up: 4900 ms gives 1 + 4 = 5, and 100 ms gives 1.
                    WebAdManager.countdownText.setText("" + (1 + (WebAdManager.countdownMillis / 1000)));
                }
            });
        }
        ((Activity) MainActivity.instance).runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1349, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                WebAdManager.countdownText.setVisibility(View.INVISIBLE);
                WebAdManager.closeButton.setVisibility(View.VISIBLE);
            }
        });
    }
}

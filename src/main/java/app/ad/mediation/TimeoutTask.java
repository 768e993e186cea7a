/*
 * Runnable that reports error code 4 with message "timeout"; MediationLoader posts it when a
 * roll's deadline passes with no response.
 */
package app.ad.mediation;

import com.adkit.core.ads.api.AdLoadCallback2;

public class TimeoutTask implements Runnable {

    public final AdLoadCallback2 callback;

    public TimeoutTask(MediationLoader owner, AdLoadCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AdException error = new AdException(4, "timeout");
        callback.onError(error);
    }
}

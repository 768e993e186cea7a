/*
 * Runnable that reports error code 2 with message "config_off"; MediationLoader posts it when the
 * slot's plan is missing or invalid.
 */
package app.ad.mediation;

import com.adkit.core.ads.api.AdLoadCallback2;

public class ConfigOffTask implements Runnable {

    public final AdLoadCallback2 listener;

    public ConfigOffTask(MediationLoader owner, AdLoadCallback2 listener) {
        this.listener = listener;
    }

    @Override
    public void run()  {
        AdException error = new AdException(2, "config_off");
        listener.onError(error);
    }

}

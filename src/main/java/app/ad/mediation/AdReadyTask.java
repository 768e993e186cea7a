/*
 * Runnable that gives the loaded ad to the listener's onLoaded; MediationLoader posts it after
 * handing out a pooled ad.
 */
package app.ad.mediation;

import app.ad.mediation.AdInfo;
import com.adkit.core.ads.api.AdLoadCallback2;

public class AdReadyTask implements Runnable {

    public final AdLoadCallback2 listener;
    public final AdInfo ad;

    public AdReadyTask(MediationLoader owner, AdLoadCallback2 listener, AdInfo ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        listener.onLoaded(ad);
    }
}

/*
 * When run, passes an AdException with code 8 and a fixed message to the stored callback, which
 * must be non-null.
 */
package app.ad.mediation;

public class ErrorCode8Reporter implements Runnable {
    public final com.adkit.core.ads.api.AdLoadCallback2 callback;

    public ErrorCode8Reporter(MediationLoader loader, com.adkit.core.ads.api.AdLoadCallback2 callback) {
    	this.callback = callback;
    }

    public void run() {
        AdException e = new AdException(8, "发起广告的slottype和云控的slottype不一致");
        callback.onError(e);
    }
}

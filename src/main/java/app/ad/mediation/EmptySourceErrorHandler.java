/*
 * Loader that never loads anything. Each request posts an AdException with code 7 to the main
 * thread.
 */
package app.ad.mediation;

import android.content.Context;

import app.core.AdUtils;

public class EmptySourceErrorHandler implements app.ad.api.AdLoader {
    @Override
    public void load(Context context, AdRequest source, app.ad.api.AdLoadCallback callback) {
        AdUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
            	// The callback must be a MediationLoader.LoadCallback; any other type fails the
            	// cast on the main thread.
            	AdException e = new AdException(7, "empty source");
            	((MediationLoader.LoadCallback)callback).onError(e);
            }
        });
    }
}

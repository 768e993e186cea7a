/*
 * Keeps one ad source per ad key. The first request for a key creates a MediationLoader with the
 * cache's capacity, and later requests with that key return the same loader.
 */
package app.ad.mediation;

import java.util.HashMap;
import java.util.Map;

public class AdCache<T extends app.ad.mediation.AdInfo> {
    public int capacity;
    public final Map<String, app.ad.api.AdSource<T>> adsByKey = new HashMap<>();

    public AdCache(int capacity) {
        this.capacity = capacity;
    }

    public app.ad.api.AdSource<T> getOrCreate(String adKey) {
        // Locking the map makes the lookup and insert one step, so two threads asking for a new
        // key share one loader. A later change to capacity affects only keys created afterwards.
        synchronized (this.adsByKey) {
            app.ad.api.AdSource<T> ads = this.adsByKey.get(adKey);
            if (ads == null) {
                ads = new MediationLoader<>(adKey, this.capacity);
                this.adsByKey.put(adKey, ads);
            }
            return ads;
        }
    }
}

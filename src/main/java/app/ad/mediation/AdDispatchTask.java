/*
 * Hands one batch of loaded ads to a load callback. The first batch to arrive may give its head ad
 * to the listener, and the remaining ads go into the callback's pool. The task that finishes the
 * last pending load releases the semaphore.
 */
package app.ad.mediation;

import java.util.List;

public class AdDispatchTask implements Runnable {
    public final MediationLoader.LoadCallback owner;
    public final List adList;

    public AdDispatchTask(MediationLoader.LoadCallback owner, List adList) {
        this.owner = owner;
        this.adList = adList;
    }

    public void run() {
        // Both compare-and-sets succeed only for the first task to see remaining at 0 and
        // responded still false, so only one batch offers an ad to the listener. adList must then
        // be non-empty or get(0) throws.
        if (this.owner.remaining.compareAndSet(0, 1) && this.owner.responded.compareAndSet(false, true)) {
            app.ad.mediation.AdInfo ad = (app.ad.mediation.AdInfo) this.adList.get(0);
            // If onLoaded returns false the ad stays in the list and is pooled with the rest.
            if (this.owner.listener != null && this.owner.listener.onLoaded(ad)) {
                this.adList.remove(0);
            }
        }
        for (app.ad.mediation.AdInfo ad : (List<app.ad.mediation.AdInfo>) this.adList) {
            this.owner.adPool.add(ad);
        }
        // The pool has already received this batch before the count reaches zero and the semaphore
        // is released.
        if (this.owner.loadIndex.decrementAndGet() == 0) {
            this.owner.semaphore.release();
        }
    }
}

package app.ad.mediation;

import java.util.List;

public class AdDispatchTask implements Runnable {
    public final MediationLoader.LoadCallback owner;
    public final List adList;

    public AdDispatchTask(MediationLoader.LoadCallback owner, List adList) {
        this.owner = owner;
        this.adList = adList;
    }

    /**
     * Only the first batch to run hands its head ad to the listener; an ad the listener accepts is
     * not pooled.
     */
    public void run() {
        if (this.owner.attemptCounter.compareAndSet(0, 1) && this.owner.finished.compareAndSet(false, true)) {
            app.ad.api.Ad ad = (app.ad.api.Ad) this.adList.get(0);
            if (this.owner.listener != null && this.owner.listener.onAdLoaded(ad)) {
                this.adList.remove(0);
            }
        }
        for (app.ad.api.Ad ad2 : (List<app.ad.api.Ad>) this.adList) {
            this.owner.pool.add(ad2);
        }
        // The last task to finish releases the semaphore.
        if (this.owner.remaining.decrementAndGet() == 0) {
            this.owner.semaphore.release();
        }
    }
}

/*
 * Bounded FIFO of ads that serves them in rotation. When full, add evicts an expired or already
 * shown ad, or else the oldest one. isReady and poll look only at the head ad. They use its
 * lastShowTime as a 100 ms guard against handing out the same ad twice in quick succession. A
 * non-forced poll moves the head to the tail instead of removing it, and every queue access locks
 * the pool instance.
 */
package app.ad.mediation;

import android.os.SystemClock;

import java.util.LinkedList;

public class AdPool<T extends app.ad.mediation.AdInfo> {
    public final int capacity;
    public final LinkedList<T> queue;

    public AdPool(int capacity) {
        this.capacity = capacity;
        this.queue = new LinkedList<>();
    }

    public synchronized T add(T item) {
        T evicted = null;
        if (this.queue.size() >= this.capacity) {
            // The loop keeps the last match, so among several expired or shown ads the one nearest
            // the tail is evicted. Every queued item must be a BaseAd for the cast to succeed.
            for (T queued : queue) {
                if (queued.isExpired() || ((BaseAd) queued).isShown()) {
                    evicted = queued;
                }
            }
            if (evicted != null) {
                this.queue.remove(evicted);
            } else {
                evicted = this.queue.removeFirst();
            }
        }
        this.queue.add(item);
        return evicted;
    }

    public boolean isReady() {
        boolean ready = false;
        synchronized (this) {
            if (!this.queue.isEmpty()) {
                int i = 0;
                BaseAd head = (BaseAd) this.queue.peek();
                // Example: a head polled 50 ms ago has lastShowTime later than now minus 100, so
                // it is not ready. A head never polled has lastShowTime 0 and passes.
                if (head.lastShowTime < (SystemClock.elapsedRealtime() - 100)) {
                    if (!head.isShown()) {
                        boolean expired = head.isExpired();
                        i = 0;
                        if (!expired) {
                            i = 1;
                        }
                    }
                }
                if (i != 0) {
                    ready = true;
                }
                return ready;
            }
            return false;
        }
    }

    /**
     * With force, the head is removed and returned without any checks. Otherwise the head goes to
     * the tail, stays in the pool and gets the current time. The result is null when the queue is
     * empty or the head was served within the last 100 ms.
     */
    public T poll(boolean force) {
        T item = null;
        synchronized (this) {
            if (!this.queue.isEmpty()) {
                T head = this.queue.peek();
                if (head != null && force) {
                    this.queue.removeFirst();
                    return head;
                }
                BaseAd ad = (BaseAd) head;
                if (ad != null && ad.lastShowTime < (SystemClock.elapsedRealtime() - 100)) {
                    this.queue.removeFirst();
                    this.queue.add(head);
                    ad.lastShowTime = SystemClock.elapsedRealtime();
                    item = head;
                }
            }
        }
        return item;
    }
}

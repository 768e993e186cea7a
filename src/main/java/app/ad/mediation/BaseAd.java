/*
 * Holds the state and defaults shared by mediation ads: show, click and load counters, a creation
 * time used for expiry, the time of the last hand-out from a pool, and a set of weakly keyed
 * listeners. AdPool reads isShown, isExpired and lastShowTime. Subclasses override needsActivity
 * and getActivity to bind an ad to an activity.
 */
package app.ad.mediation;

import android.app.Activity;
import android.os.SystemClock;

import app.core.WeakKey;

import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

public abstract class BaseAd implements AdInfo {
    public int showCount;
    public AdRequest source;
    public AdEventForwarder tracker;
    public int loadCount;
    public int clickCount;
    public boolean shown;
    /**
     * Milliseconds of elapsedRealtime, set by AdPool.poll; it starts at 0, so a fresh ad passes
     * the pool's 100 ms check.
     */
    public long lastShowTime;
    /**
     * elapsedRealtime is monotonic, so expiry is unaffected by changes to the wall clock.
     */
    public long createTime = SystemClock.elapsedRealtime();
    public HashSet<WeakKey<app.ad.api.AdEventListener>> listeners;

    public BaseAd() {
        UUID.randomUUID().toString();
        tracker = new AdEventForwarder(this);
    }

    public void addListener(app.ad.api.AdEventListener listener) {
        if (listener == null) {
            return;
        }

        // The set is created on first use, and listeners are wrapped in WeakKey rather than stored
        // directly.
        if (listeners == null) {
            listeners = new HashSet<>();
        }
        WeakKey<app.ad.api.AdEventListener> key = new WeakKey<>(listener);
        listeners.add(key);
    }

    public void recordShow() {
        showCount++;
    }

    public boolean isShown() {
        // True once recordShow has run at least once.
        return showCount > 0;
    }

    public boolean isExpired() {
        // 30 * 60 * 1000 = 1,800,000 ms, so an ad counts as expired 30 minutes after it was
        // constructed.
        return (SystemClock.elapsedRealtime() - createTime) > (30 * 60 * 1000);
    }

    public void handleEvent(app.ad.api.AdStatusEvent statusEvent) {

    }

    public Map<String, String> getExtras() {
        return null;
    }

    public boolean needsActivity() {
        return false;
    }

    public Activity getActivity() {
        return null;
    }

}

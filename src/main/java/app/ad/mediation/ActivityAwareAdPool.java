/*
 * Keeps an ad pool from holding ads whose activity is gone. The constructor registers a destroy
 * callback with ActivityTracker. When an activity is destroyed, removeForActivity drops the ads
 * bound to it, plus any other activity-bound ad whose activity is no longer alive. Ads that do not
 * need an activity go straight to the base pool and are never purged here.
 */
package app.ad.mediation;

import android.app.Activity;

import app.activity.ActivityTracker;
import app.activity.DestroyCallback;
import app.core.AdUtils;

import java.util.Iterator;

public class ActivityAwareAdPool<T extends app.ad.mediation.AdInfo> extends AdPool<T> {
    /**
     * Registered once per pool in the constructor, so each pool instance hears every activity
     * destruction.
     */
    public DestroyCallback activityCallback = new DestroyCallback() {
        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            removeForActivity(activity);
        }
    };

    public ActivityAwareAdPool(int capacity) {
        super(capacity);
        ActivityTracker.addDestroyListener(activityCallback);
    }

    @Override
    public synchronized T add(T item) {
        // A null return here means the item was not queued because its activity is missing or
        // dead; a null from super.add means it was queued and nothing was evicted.
        if (item.needsActivity()) {
            Activity activity = item.getActivity();
            if (activity != null) {
                if (AdUtils.isActivityAlive(activity)){
                    return super.add(item);
                }
            }
            return null;
        } else {
            return super.add(item);
        }
    }
    
    public synchronized void removeForActivity(Activity activity) {
        // Removing through the iterator lets entries be dropped mid-traversal without a
        // ConcurrentModificationException.
        Iterator<T> iter = queue.iterator();
        while (iter.hasNext()) {
            T item = iter.next();
            if (item.needsActivity()) {
                Activity itemActivity = item.getActivity();
                // Compares by identity, so only the exact destroyed Activity instance matches;
                // other dead activities are caught by the liveness check below.
                if (itemActivity == activity) {
                    iter.remove();
                } else if (!AdUtils.isActivityAlive(itemActivity)) {
                    iter.remove();
                }
            }
        }
    }
}

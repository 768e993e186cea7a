package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.ActivityDestroyListener;
import app.core.ActivityVisibilityListener;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/*
 * Tracks activity lifecycle events and notifies the registered listeners
 * when the application moves between foreground and background.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /*
     * Lifecycle event codes
     */
    public static final class AppEvent {
        /**
         * Codes passed to dispatchEvent; only ON_DESTROYED ever reaches a listener, the rest are
         * walked past.
         */
        public static final int ON_CREATED = 1;
        public static final int ON_STARTED = 2;
        public static final int ON_RESUMED = 3;
        public static final int ON_PAUSED = 4;
        public static final int ON_STOPPED = 5;
        public static final int ON_DESTROYED = 6;
    }

    /**
     * Volatile so that the unlocked first check in register sees a fully constructed instance.
     */
    public static volatile ActivityTracker INSTANCE = null;

    // Number of started activities
    public static int startedCount = 0;

    // Foreground state
    public static boolean wasForeground = false;
    /**
     * Both flags start false, so the first state change fires visible or hidden exactly once.
     */
    public static boolean wasBackground = false;

    // Number of times the application came to the foreground
    public static int visibleCount = 0;

    /**
     * Listeners are held weakly and can be collected; cleared entries stay in the list until an
     * add method reuses them.
     */
    public static final List<WeakHolder<ActivityVisibilityListener>> visibilityListeners =
            new LinkedList<WeakHolder<ActivityVisibilityListener>>();

    public static final List<WeakHolder<ActivityDestroyListener>> destroyListeners =
            new LinkedList<WeakHolder<ActivityDestroyListener>>();

    // Currently active activity
    public Activity currentActivity = null;


    /*
     * Registered for the context of application only
     */
    public static void register(Application application) {

        // Double-checked locking on the class
        if (INSTANCE == null) {
            // The second check under the lock keeps the callbacks registered only once, even when
            // two threads race; later calls, even with another Application, do nothing.
            synchronized (ActivityTracker.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ActivityTracker();
                    application.registerActivityLifecycleCallbacks(INSTANCE);
                }
            }
        }
    }


    // Events when activity is created
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        dispatchEvent(activity, AppEvent.ON_CREATED);
    }

    // Events to track active activity
    @Override
    public void onActivityStarted(Activity activity) {

        // Add started activity
        ++startedCount;

        // The count is raised before dispatching, so the 0 to 1 step fires visible. Example: A
        // starts (1) and fires visible; B starts before A stops (2) and fires nothing.
        dispatchStateChange(activity);
        dispatchEvent(activity, AppEvent.ON_STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatchEvent(activity, AppEvent.ON_RESUMED);
        // Set after listeners are notified and cleared again on pause, so it is null whenever no
        // activity sits between resume and pause.
        currentActivity = activity;
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Nothing
    }

    // Events to track active activity
    @Override
    public void onActivityPaused(Activity activity) {
        dispatchEvent(activity, AppEvent.ON_PAUSED);
        currentActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Remove stopped activity count
        --startedCount;
        // Lowered before dispatching, so only the 1 to 0 step fires hidden; switching activities
        // never does, because the next one starts before the previous one stops.
        dispatchStateChange(activity);
        dispatchEvent(activity, AppEvent.ON_STOPPED);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatchEvent(activity, AppEvent.ON_DESTROYED);
    }

    /**
     * Foreground whenever at least one activity is started.
     */
    public static boolean isForeground() {
        return (startedCount > 0);
    }

    // Dispatch state change event
    public static void dispatchStateChange(Activity activity) {

        boolean foreground = ActivityTracker.isForeground();
        boolean background = !foreground;

        // Fires only on a transition; repeated calls in the same state notify nobody.
        if (!wasForeground && foreground) {
            // If not foreground and is foreground
            dispatchVisible(activity);
        }

        if (!wasBackground && background) {
            // If not background and is background
            dispatchHidden(activity);
        }

        // Saved after dispatching so the next call compares against this state.
        wasForeground = foreground;
        wasBackground = background;
    }

    // Dispatch visibility event
    public static synchronized void dispatchVisible(Activity activity) {
        // Synchronized like the add methods, so entries are not replaced while this loop walks
        // them; collected listeners are skipped.
        for (WeakHolder<ActivityVisibilityListener> holder : visibilityListeners) {
            ActivityVisibilityListener listener = holder.get();
            if (listener != null) listener.onActivityVisible(activity);
        }

        // Increase visible count
        ++visibleCount;
    }

    // Dispatch invisible event
    public static synchronized void dispatchHidden(Activity activity) {
        for (WeakHolder<ActivityVisibilityListener> holder : visibilityListeners) {
            ActivityVisibilityListener listener = holder.get();
            if (listener != null) listener.onActivityHidden(activity);
        }
    }

    // Dispatch a lifecycle event to the registered listeners
    public static void dispatchEvent(Activity activity, int event) {
        for (WeakHolder<ActivityDestroyListener> holder : destroyListeners) {
            ActivityDestroyListener listener = holder.get();
            if (listener != null) {
                // Only ON_DESTROYED calls the listener; the other codes do nothing.
                if (AppEvent.ON_CREATED == event) {
                    // Nothing to dispatch
                } else if (AppEvent.ON_STARTED == event) {
                    // Nothing to dispatch
                } else if (AppEvent.ON_RESUMED == event) {
                    // Nothing to dispatch
                } else if (AppEvent.ON_PAUSED == event) {
                    // Nothing to dispatch
                } else if (AppEvent.ON_STOPPED == event) {
                    // Nothing to dispatch
                } else if (AppEvent.ON_DESTROYED == event) {
                    listener.onActivityDestroyed(activity);
                }
            }
        }
    }

    // Register a visibility listener, reusing a cleared entry if there is one
    public static synchronized void addVisibilityListener(ActivityVisibilityListener listener) {

        // Null listeners are ignored. Adding the same listener twice makes two entries, and it is
        // called twice.
        if (listener == null) return;

        // Try to find the empty entry
        final int maxSize = visibilityListeners.size();
        for (int index = 0; index < maxSize; ++index) {
            WeakHolder<ActivityVisibilityListener> holder = visibilityListeners.get(index);

            // Replace it if it does not have active reference
            if (!((holder.ref != null) && (holder.ref.get() != null))) {
                holder.ref = new WeakReference<ActivityVisibilityListener>(listener);
                return;
            }
        }

        // Add new entry to the list
        visibilityListeners.add(new WeakHolder<ActivityVisibilityListener>(listener));
    }

    public static synchronized void addDestroyListener(ActivityDestroyListener listener) {

        if (listener == null) return;

        // Try to find an empty entry
        final int maxSize = destroyListeners.size();
        for (int index = 0; index < maxSize; ++index) {
            WeakHolder<ActivityDestroyListener> holder = destroyListeners.get(index);

            // Replace it if it doesn't have an active reference
            if (!((holder.ref != null) && (holder.ref.get() != null))) {
                holder.ref = new WeakReference<ActivityDestroyListener>(listener);
                return;
            }
        }

        // Add a new entry to the list
        destroyListeners.add(new WeakHolder<ActivityDestroyListener>(listener));
    }

    // Holds an instance through a weak reference
    public static class WeakHolder<T> {
        /**
         * May be null; get() then returns null instead of throwing.
         */
        public WeakReference<T> ref = null;

        public WeakHolder(T instance) {
            ref = new WeakReference<T>(instance);
        }

        public T get() {
            if (ref == null) return null;
            return ref.get();
        }
    }
}

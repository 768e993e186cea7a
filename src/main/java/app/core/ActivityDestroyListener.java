/*
 * Single-method callback that receives an Activity, named for destruction events.
 */
package app.core;

import android.app.Activity;

public interface ActivityDestroyListener {

    void onActivityDestroyed(Activity activity);
}

/*
 * Paired callbacks for an Activity becoming visible or hidden, registered through
 * DeviceInfo.addActivityListener.
 */
package app.core;

import android.app.Activity;

public interface ActivityVisibilityListener {

    void onActivityVisible(Activity activity);

    void onActivityHidden(Activity activity);

}

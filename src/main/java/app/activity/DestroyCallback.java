/*
 * Implements the destroy listener with an empty body, so destroyed-activity notifications are
 * ignored.
 */
package app.activity;

import android.app.Activity;

import app.core.ActivityDestroyListener;

public class DestroyCallback implements ActivityDestroyListener {
    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

/*
 * Posts an empty message with a fixed code to the wrapper's handler when run, and does nothing if
 * that handler is null.
 */
package media.control;

import android.os.Handler;

public class HandlerNotifier implements Runnable {

    public final MediaPlayerWrapper owner;

    public HandlerNotifier(MediaPlayerWrapper wrapper) {
        owner = wrapper;
    }

    @Override
    public void run() {
        Handler handler = owner.handler;
        if (handler != null) {
            handler.sendEmptyMessage(104);
        }
    }
}

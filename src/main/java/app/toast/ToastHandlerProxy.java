/*
 * A Handler that forwards every message to the wrapped handler and discards any Exception thrown
 * while dispatching it.
 */
package app.toast;

import android.os.Handler;
import android.os.Message;

public class ToastHandlerProxy extends Handler {
    public Handler target;

    public ToastHandlerProxy(Handler t) {
        target = t;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            target.dispatchMessage(msg);
        } catch (Exception e) {

        }
    }

    @Override
    public void handleMessage(Message msg) {
        target.handleMessage(msg);
    }
}

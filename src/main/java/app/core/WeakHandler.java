/*
 * Handler that passes each message to a listener held only by weak reference, so a pending message
 * does not keep the listener reachable.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    /*弱引用的引用对象*/
    public WeakReference<MessageListener> listenerRef;

    /**
     * 信息的监听器
     */
    public interface MessageListener {
        void onMessage(Message message);
    }

    /**
     * 构造函数
     * @param listener 消息的监听器，以弱引用持有
     */
    public WeakHandler(MessageListener listener) {
        // This form binds to the calling thread's Looper, so it must be built on a thread that has
        // one, or the Handler constructor throws.
        listenerRef = new WeakReference<MessageListener>(listener);
    }

    /**
     * 绑定指定的looper，并以弱引用持有监听器
     * @param looper
     */
    public WeakHandler(Looper looper,MessageListener listener) {
        super(looper);
        listenerRef = new WeakReference<MessageListener>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the listener has been collected, messages are dropped silently.
        MessageListener listener = listenerRef.get();
        if (listener != null && msg != null) {
            listener.onMessage(msg);
        }
    }
}

/*
 * A Handler that forwards each non-null message to an IHandler reached only through a weak
 * reference, so pending messages don't keep that receiver reachable. Once it is collected,
 * messages are silently dropped.
 */
package com.dortetix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private final WeakReference<IHandler> mRef;

    public WeakHandler(IHandler ref) {
        mRef = new WeakReference<>(ref);
    }

    public WeakHandler(Looper looper, IHandler ref) {
        super(looper);
        mRef = new WeakReference<>(ref);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler realRef = null;
        if (null != (realRef = mRef.get()) && null != msg) {
            realRef.handleMsg(msg);
        }
    }

    public interface IHandler {
        void handleMsg(Message msg);
    }
}

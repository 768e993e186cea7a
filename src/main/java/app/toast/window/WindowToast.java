/*
 * Shows a toast-style text view by adding it straight to the WindowManager. The constructor sets
 * up static layout params and a static handler once, and inflates a new view only when no toast is
 * currently showing. show either adds that view or, if a toast is already showing, changes its
 * text and restarts the hide countdown. A shared Timer signals the handler after the duration, and
 * dismiss then removes the view and clears the static state, so later instances reuse whatever
 * toast is still showing.
 */
package app.toast.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.toast.CustomToast;

import com.fenvenex.mediation.R;

import java.util.Timer;
import java.util.TimerTask;

public class WindowToast {
    public WindowManager windowManager;
    public CustomToast toast;
    public View view;
    public static Handler handler;
    public static Timer timer;
    public static TimerTask hideTask;
    public CharSequence message;
    public static WindowManager.LayoutParams layoutParams;
    public static CustomToast currentToast;
    /**
     * Any duration other than LENGTH_SHORT or LENGTH_LONG keeps this 2000 ms default. For example,
     * passing 5000 still hides the toast after 2 s.
     */
    public Long duration = 2000L;

    public WindowToast(Context context, CharSequence message, int duration, int version) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.message = message;
        if (duration == Toast.LENGTH_SHORT) {
            this.duration = 2000L;
        } else if (duration == Toast.LENGTH_LONG) {
            this.duration = 3500L;
        }

        // Built once per process. The window type depends on the release: TYPE_TOAST up to API 23,
        // TYPE_PHONE on API 24 and 25, and TYPE_APPLICATION_OVERLAY from API 26.
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.windowAnimations = -1;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }
        // Created on the constructing thread's looper, and created again after dismiss sets it to
        // null. It calls dismiss on the WindowToast instance that created it.
        if (handler == null) {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    dismiss();
                }
            };
        }

        // When a toast is already showing, this instance builds no view of its own, and show only
        // changes the text of the showing toast.
        if (currentToast == null) {
            toast = new CustomToast(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = null;
            if (version == 1) {
                v = inflater.inflate(R.layout.xm_layout_toast, null);
                toast.textView = v.findViewById(R.id.msg);
            }
            toast.setText(message);
            toast.setView(v);
            View currentView = toast.getView();
            if (view != null) {
                try {
                    windowManager.removeView(view);
                } catch (Exception e) {

                }
            }
            this.view = currentView;
        }

    }

    /**
     * Also sets the static handler to null, so the next constructor creates a new one. Failures
     * from removeView, such as when the view was never added, are ignored.
     */
    public void dismiss() {
        try {
            windowManager.removeView(view);
        } catch (Exception e) {
        }
        if (hideTask != null) {
            hideTask.cancel();
            hideTask = null;
        }
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
        toast = null;
        view = null;
        handler = null;
    }

    public void show() {
        // One Timer thread is shared by all instances and is never cancelled in this class.
        if (timer == null) {
            timer = new Timer();
        }
        if (currentToast == null) {
            currentToast = toast;
            try {
                // Failures from addView are swallowed, and the hide task below is still scheduled.
                windowManager.addView(view, layoutParams);
            } catch (Throwable t) {

            }
        } else {
            // Cancelling the pending hide restarts the countdown, so the new text stays up for its
            // full duration.
            if (hideTask != null) {
                hideTask.cancel();
            }
            currentToast.textView.setText(message);
        }
        hideTask = new TimerTask() {
            @Override
            public void run() {
                // The handler is null after dismiss, so a task that fires late does nothing.
                // Otherwise the hide is passed to the handler's thread, which removes the view.
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        };
        timer.schedule(hideTask, duration);
    }
}

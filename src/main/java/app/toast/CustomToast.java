/*
 * Keeps one toast for the whole process and reuses its custom text view across calls. makeText
 * builds the toast once from the application context; after that it only updates the text and
 * duration, so rapid calls replace the message instead of queuing new toasts. On API 25 only, show
 * first uses reflection to wrap the toast's internal handler in ToastHandlerProxy, so exceptions
 * thrown while that handler dispatches messages are swallowed.
 */
package app.toast;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvenex.mediation.R;

import java.lang.reflect.Field;

public class CustomToast extends Toast {
    public static CustomToast instance;
    public TextView textView;

    public CustomToast(Context context) {
        super(context);
    }

    public static CustomToast makeText(Context context, CharSequence text, int duration) {
        if (instance == null) {
            // The application context is used so that the cached singleton does not hold on to an
            // Activity.
            context = context.getApplicationContext();
            instance = new CustomToast(context);
            View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.xm_layout_toast, null);
            instance.textView = v.findViewById(R.id.msg);
            instance.textView.setText(text);
            instance.setView(v);
            instance.setDuration(duration);
            instance.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        } else {
            instance.textView.setText(text);
            instance.setDuration(duration);
        }
        // This runs on both paths. On later calls it uses the caller's context, not the
        // application context.
        instance.getView().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.xm_shape_toast));
        return instance;
    }

    @Override
    public void setText(CharSequence s) {
        // Requires textView to be set first, as makeText does and as WindowToast does with version
        // 1.
        textView.setText(s);
    }

    @Override
    public void show() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Field field = Toast.class.getDeclaredField("mTN");
                field.setAccessible(true);
                Field fieldHandler = field.getType().getDeclaredField("mHandler");
                fieldHandler.setAccessible(true);
                Object tn = field.get(this);
                Handler preHandler = (Handler) fieldHandler.get(tn);
                // This check stops repeated show calls on the same singleton from wrapping the
                // handler twice.
                if (!(preHandler instanceof ToastHandlerProxy)) {
                    fieldHandler.set(tn, new ToastHandlerProxy(preHandler));
                }
            } catch (Exception e) {
                // Reflection failures are only logged, and the toast is still shown without the
                // wrapper.
                e.printStackTrace();
            }
        }
        super.show();
    }
}

package app.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvenex.mediation.R;

import android.app.NotificationManager;
import android.content.Context;

import app.toast.window.WindowToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {
    @Test
    public void show2ShowsTheSdkToastWithItsLayoutAndText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastUtil.show2(activity, "领取成功", Toast.LENGTH_SHORT);

        Toast shown = ShadowToast.getLatestToast();
        assertSame(CustomToast.instance, shown);
        TextView msg = shown.getView().findViewById(R.id.msg);
        assertEquals("领取成功", msg.getText().toString());
    }

    @Test
    public void show2FallsBackToAWindowWhenNotificationsAreOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ToastUtil.show2(activity, "网络异常", Toast.LENGTH_SHORT);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        TextView msg = WindowToast.currentToast.getView().findViewById(R.id.msg);
        assertEquals("网络异常", msg.getText().toString());
        assertTrue(msg.isAttachedToWindow());
    }
}

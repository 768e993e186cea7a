package app.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvenex.mediation.R;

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
}

package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): launches an Activity under Robolectric, the host, lets its main looper run,
 * prints the visible view tree and saves a PNG of the window under target/.
 * mvn -q test -Dtest=Start -Dstart.activity=CLASS [-Dstart.extras=key=value,...] [-Dstart.seconds=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        standin.StandInServer.start();
        Intent intent = new Intent();
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                putExtra(intent, pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Class<? extends Activity> type = Class.forName(System.getProperty("start.activity")).asSubclass(Activity.class);
        intent.setClassName("com.dortetix.h5game", type.getName());
        launch(type, intent, Integer.parseInt(System.getProperty("start.seconds", "3")), "start");
    }

    /** Starts the Activity, runs its looper for the given seconds, prints and saves what it shows. */
    public static Activity launch(Class<? extends Activity> type, Intent intent, int seconds, String name) throws Exception {
        // Robolectric's choreographer, unpaused, moves the looper's clock a frame ahead for every frame an
        // animation asks for (LoginActivity's loading spinner pulls it 2 s ahead of the wall clock at once);
        // paused, frames come as the looper's time runs, as on a device
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // the looper runs in step with the wall clock, never ahead of it: the wall's 100 ms pass first
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Activity shown = activity;
        Intent next = shadowOf(activity).peekNextStartedActivity();
        View root = shown.getWindow().getDecorView();
        System.out.println("== " + shown.getClass().getName() + (next != null ? " (started " + next.getComponent() + ")" : ""));
        print(root, "");
        save(root, name);
        return activity;
    }

    /** Draws a window's view tree at 720x1280 and saves it as target/NAME.png. */
    static void save(View root, String name) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window saved to " + png.getPath());
    }

    static void putExtra(Intent intent, String key, String value) {
        if (value.matches("-?\\d+")) {
            intent.putExtra(key, Integer.parseInt(value));
        } else if (value.equals("true") || value.equals("false")) {
            intent.putExtra(key, Boolean.parseBoolean(value));
        } else {
            intent.putExtra(key, value);
        }
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

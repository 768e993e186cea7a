package start;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import app.pay.model.PayInfo;
import app.request.HttpRequestThread2;

import com.dortetix.payActivity.MainPayActivity;
import com.dortetix.payActivity.WebWechatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The pay SDK's example (not a test): what a game writes to take a payment. It sets the result
 * callback, then starts MainPayActivity with the product under "ProductInfo" (pay), or
 * WebWechatActivity with activity_type 1000 for WeChat scan pay (scan).
 * mvn -q test -Dtest=PayExample (both), -Dtest=PayExample#pay, -Dtest=PayExample#scan
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayExample {
    @Test
    public void pay() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainPayActivity.class);
        intent.putExtra("ProductInfo", product());
        Start.launch(MainPayActivity.class, intent, 3, "pay");
    }

    @Test
    public void scan() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebWechatActivity.class);
        intent.putExtra("activity_type", 1000);
        intent.putExtra("ProductInfo", product());
        WebWechatActivity page = (WebWechatActivity) Start.launch(WebWechatActivity.class, intent, 3, "scan");
        System.out.println("== scan page " + shadowOf(page.webView).getLastLoadedUrl());
        // the player leaves the page without paying: Back queries the order, the game gets the result
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        for (int i = 0; i < 20 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** The game's settings and result callback, and the product it sells. */
    static PayInfo product() throws Exception {
        standin.StandInServer.start();
        HttpRequestThread2.fromGame = "1";
        HttpRequestThread2.gameName = "demo";
        MainPayActivity.sharedProductInfo = (code, status) -> System.out.println("== pay result " + code + " " + status);

        PayInfo product = new PayInfo();
        product.amount = 6.0;
        product.body = "60钻石";
        product.attach = "role=1001";
        product.userId = "10086";
        product.userToken = "user-token";
        product.serverId = "1";
        return product;
    }
}

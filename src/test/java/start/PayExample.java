package start;

import android.content.Intent;

import app.pay.model.PayInfo;
import app.request.HttpRequestThread2;

import com.dortetix.payActivity.MainPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The pay SDK's example (not a test): what a game writes to take a payment. It sets the result
 * callback, then starts MainPayActivity with the product under "ProductInfo".
 * mvn -q test -Dtest=PayExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayExample {
    @Test
    public void pay() throws Exception {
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainPayActivity.class);
        intent.putExtra("ProductInfo", product);
        Start.launch(MainPayActivity.class, intent, 3, "pay");
    }
}

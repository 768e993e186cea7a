package start;

import android.app.Activity;
import android.content.Intent;

import com.dortetix.loginsdk.controller.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.login.web.PayProcessor;

/**
 * The login SDK's example: what a game writes to let the player sign in. It gives the SDK its Context
 * and a callback, then starts LoginActivity with type 1 (or -Dlogin.type); the callback gets 0 and the
 * LoginData (user id, token), or -900 when the player closes the window.
 * mvn -q test -Dtest=LoginExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginExample {
    @Test
    public void login() throws Exception {
        standin.StandInServer.start();
        Activity game = Robolectric.setupActivity(Activity.class);

        // what the game writes
        PayProcessor.sdk.init(game);
        PayProcessor.sdk.loginCallback = (code, data) ->
                System.out.println("== game got " + code + (data != null ? " userId=" + data.userId + " token=" + data.token : ""));
        // the other types' callbacks: bind (3, 7, 8; 7's bind result too), change user (4), QR page (6)
        PayProcessor.sdk.bindCallback = PayProcessor.sdk.bindResultCallback = PayProcessor.sdk.loginCallback;
        PayProcessor.sdk.changeUserCallback = PayProcessor.sdk.qrCallback = PayProcessor.sdk.loginCallback;
        Intent intent = new Intent(game, LoginActivity.class);
        intent.putExtra("type", Integer.getInteger("login.type", 1));
        // type 9, the real-name check, names the account and its bound phone
        intent.putExtra("account_name", System.getProperty("login.account", "player01"));
        intent.putExtra("phone", System.getProperty("login.phone", "13800000001"));
        game.startActivity(intent);

        Start.launch(LoginActivity.class, intent, 3, "login");
    }
}

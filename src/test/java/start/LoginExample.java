package start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.dortetix.h5game.wxapi.WXEntryActivity;
import com.dortetix.loginsdk.controller.LoginActivity;
import com.dortetix.loginsdk.remoteservice.DLRemoteService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.login.web.PayProcessor;

import static org.robolectric.Shadows.shadowOf;

/**
 * The login SDK's example: what a game writes to let the player sign in. It gives the SDK its Context
 * and a callback, then starts LoginActivity with the type of -Dlogin.type (1: login, 10: WeChat login,
 * 5: game home, 9: real-name check with -Dlogin.account and -Dlogin.phone...); the callback gets 0 and the LoginData (user id, token), or -900 when the player
 * closes the window. The host has WeChat's app (stand-in, signed in as a player who authorizes) and binds
 * the SDK's download service.
 * mvn -q test -Dtest=LoginExample [-Dlogin.type=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginExample {
    @Test
    public void login() throws Exception {
        standin.StandInServer.start();
        Activity game = Robolectric.setupActivity(Activity.class);
        host(game);
        // WeChat's app answers a sign-in request a second after it is sent
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (request != null && "com.tencent.mm".equals(request.getComponent().getPackageName())) {
                standin.WeChat.answer(game, request, "oWxExamplePlayer0123456789ab", "微信玩家");
                Robolectric.buildActivity(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            }
        }, 1000);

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

    /** The host: WeChat's app is installed, and binding the SDK's download service reaches DLRemoteService. */
    public static void host(Activity game) {
        PackageInfo weChatApp = new PackageInfo();
        weChatApp.packageName = "com.tencent.mm";
        shadowOf(game.getPackageManager()).installPackage(weChatApp);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.dortetix.loginsdk.remoteservice.IMyAidlInterface").setPackage(game.getPackageName()),
                new ComponentName(game, DLRemoteService.class), Robolectric.setupService(DLRemoteService.class).onBind(null));
    }
}

package app.login.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortetix.loginsdk.controller.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.h5.platform.net.HttpClient2;
import app.login.ui.AccountList;
import app.request.HttpRequestThread2;
import app.request.PayResponse;
import sdk.core.login.callback.PayListener;
import sdk.core.login.config.AppConfig;
import sdk.core.login.model.LoginData;

/**
 * The login SDK as the game sees it (PayProcessor.sdk): it keeps the game's Context and callbacks and
 * starts LoginActivity.
 */
public class PaySdk {
    public static boolean isPayTest;
    public static int serverType;
    public static String subGame;
    /** Signs the pay requests: a setting (system property sdk.gameKey); the manifest's GAME_KEY replaces it. */
    public static String gameKey = System.getProperty("sdk.gameKey", "");

    public Context context;
    public AppConfig appConfig;
    public PayListener<LoginData> loginCallback;
    public PayListener<LoginData> bindCallback;
    public PayListener<LoginData> changeUserCallback;
    public PayListener<LoginData> qrCallback;
    public PayListener<LoginData> bindResultCallback;
    public PayListener<LoginData> callback;

    /** Keeps the game's Context, reads the accounts saved on this device and runs the app-version check. */
    public void init(Context context) {
        this.context = context;
        AccountList.load(context);
        checkAppVersion(context);
    }

    /**
     * Asks the passport server whether this game has a newer version; its answer is the game-home state
     * (appConfig.status, 1: the game-home download page follows a login, 2: the game gets its login at once)
     * with the page's texts. Until it answers the state is 0, and a login waits for it (UpdateWaitTimer).
     */
    public void checkAppVersion(Context context) {
        appConfig = AppConfig.info;
        appConfig.status = 0;
        final String url = HttpRequestThread2.baseUrl + "game/checkVersion?gameId=" + HttpRequestThread2.gameId
                + "&channelId=" + HttpRequestThread2.channelId + "&versionCode=" + AppConfig.getVersionCode(context);
        new Thread() {
            @Override
            public void run() {
                int status = 2;
                try {
                    JSONObject answer = new JSONObject(HttpClient2.fetchString(url));
                    status = answer.optInt("status", 2);
                    appConfig.prefix = answer.optString("title", "");
                    appConfig.description = answer.optString("description", "");
                } catch (JSONException | NullPointerException e) {
                    new StringBuilder("checkAppVersion failed: ").append(e);
                }
                appConfig.status = status;
            }
        }.start();
    }

    public PayListener<LoginData> getLoginCallback() {
        return loginCallback;
    }

    /** The game-home state: 0 while unknown, 1 to show the game-home page, 2 not to. */
    public int getHomeMode() {
        return appConfig == null ? 0 : appConfig.status;
    }

    public int getStatus() {
        return getHomeMode();
    }

    public void changeUser() {
        start(4);
    }

    public void bindUser() {
        start(3);
    }

    public void start(int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A web page's answer (the real-name page: its status and data), kept as the login's cert status. */
    public void onResult(String status, String data) {
        LoginActivity.loginInfo.certStatus = status;
    }

    public void release() {
        if (LoginActivity.instance != null) {
            LoginActivity.instance.resetAndFinish();
        }
    }

    public static void handleCertInfo(PaySdk sdk, PayResponse response) {
        if (response.code == 0) {
            LoginActivity.loginInfo.certStatus = response.certStatus;
        }
    }
}

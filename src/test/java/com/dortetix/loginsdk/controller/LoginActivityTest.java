package com.dortetix.loginsdk.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.login.ui.AccountList;
import app.login.web.PayProcessor;
import app.pay.ui.LoadingOverlay;
import sdk.core.login.model.LoginData;
import standin.LoginServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login SDK as the README's example starts it: type 1, the game's callback set. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityTest {
    final List<Integer> codes = new ArrayList<>();
    final List<LoginData> results = new ArrayList<>();
    Activity game;

    @Before
    public void setUp() throws Exception {
        standin.StandInServer.start();
        game = Robolectric.setupActivity(Activity.class);
        PayProcessor.sdk.init(game);
        PayProcessor.sdk.loginCallback = (code, data) -> {
            codes.add(code);
            results.add(data);
        };
    }

    @After
    public void tearDown() {
        if (LoginActivity.instance != null) {
            LoginActivity.instance.resetAndFinish();
        }
    }

    LoginActivity start(int type) {
        Intent intent = new Intent(game, LoginActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Runs the main looper (and the request threads) until the condition holds. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void loginWithAccountAndPasswordGivesTheGameItsLoginDataAndSavesTheAccount() throws Exception {
        LoginServer.Account account = LoginServer.addAccount("player01", LoadingOverlay.md5("secret1"), "13800000001");
        LoginActivity activity = start(1);
        assertEquals(11, LoginActivity.currentPageId);

        activity.broadcastPage.layout.accountLoginButton.performClick();
        assertEquals(9, LoginActivity.currentPageId);
        activity.phoneVerifyPage.layout.usernameInput.setText("player01");
        activity.phoneVerifyPage.layout.passwordInput.setText("secret1");
        activity.phoneVerifyPage.layout.usernameLoginButton.performClick();

        runUntil(() -> !codes.isEmpty());
        assertEquals(0, (int) codes.get(0));
        assertEquals(account.userId, results.get(0).userId);
        assertNotNull(results.get(0).token);
        assertEquals("player01", AccountList.accounts.get(0).name);
        assertTrue(game.getSharedPreferences("Leshusdk2", 0).getString("Leshusdk2", "").contains("player01"));
        assertTrue(activity.isFinishing());
    }
}

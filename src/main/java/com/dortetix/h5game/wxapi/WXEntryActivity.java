package com.dortetix.h5game.wxapi;

import android.app.Activity;
import android.os.Bundle;

import app.login.util.RequestManager;

/**
 * Where WeChat's app answers this app (WeChat's client SDK looks for <package>.wxapi.WXEntryActivity):
 * the answer goes to the login SDK's WeChat sign-in.
 */
public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestManager manager = RequestManager.getInstance();
        if (manager.api != null) {
            manager.api.handleIntent(getIntent(), manager);
        }
        finish();
    }
}

package com.dortetix.h5game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.game.ad.AdHost;
import app.h5.shell.AdSwitches;
import app.webview.WebContainer;

import com.tencent.smtt.sdk.QbSdk;

import java.io.File;

/** The game's screen: the web container (R.id.web_container) under the splash (R.id.splash_container). */
public class MainActivity extends Activity {
    public static Context mainActivity;
    public static Context instance;
    public static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        instance = this;
        context = this;
        setContentView(R.layout.activity_main);
        AdSwitches.cacheDirPath = getCacheDir().getPath() + File.separator;
        // 启动广告聚合SDK（环境、广告计划同步）并注册穿山甲、广点通的加载器
        AdHost.start(getApplication());

        // 启动X5内核（在后台加载），再创建网页容器，请求游戏地址
        QbSdk.initX5Environment(getApplicationContext(), null);
        WebContainer.sdkReady = true;
        WebContainer.createOrGetInstance(this);
        WebContainer.requestAppConfig();
    }
}

package app.login.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.dortetix.loginsdk.remoteservice.DLRemoteService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.callback.LoginViewCallback;
import sdk.core.login.update.DownloadUrlBuilder;
import app.login.sdk.service.IRemoteService;
import app.login.sdk.service.DownloadListener;
import sdk.core.login.view.ServiceLayout;
import app.login.util.ApkUtils;
import sdk.core.login.config.AppConfig;
import app.login.util.ConnectivityReceiver;
import app.login.util.NetworkUtil;
import app.request.HttpRequestThread2;
import ui.kit.android.view.layout.LayoutHelper;

public final class DownloadHost extends BasePage implements LoginViewCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ServiceLayout viewBinder;
    public String appId;
    public boolean useLocalFallback = false;
    public int loginType;
    public String sessionToken;
    public IRemoteService remoteService = null;
    public Handler handler = new DownloadHandler(this);
    public DownloadListener callback = new InstallCallback(this);
    public ServiceConnection serviceConnection = new ServiceConnectionListener(this);

    @Override
    public final void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.viewBinder.tipView.setVisibility(View.GONE);
    }

    @Override
    public final void showMessage(String str) {

    }

    @Override
    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 567, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.viewBinder.tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showErrorMessage(String str) {

    }

    @Override
    public final void finishPage() {

    }

    @Override
    public final void resetState() {

    }

    public final void setupView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.controller.registerReceiver(new ConnectivityReceiver(this), intentFilter);

        this.appId = HttpRequestThread2.gameName;
        this.loginType = AppConfig.info.loginType;
        this.sessionToken = AppConfig.info.sessionToken;
        String prefix = AppConfig.info.prefix;
        String suffix = AppConfig.info.suffix;
        String description = AppConfig.info.description;
        String title = "" + prefix + "" + suffix;
        String desc = "" + description;

        this.viewBinder.titleView.setText(title);
        this.viewBinder.descView.setText(desc);

        if (AppConfig.info.useLocalFallback) {
            this.viewBinder.closeView.setVisibility(View.GONE);
            this.viewBinder.divider.setVisibility(View.GONE);

            LinearLayout.LayoutParams btnParams = LayoutHelper.weightParams(0, 1);
            btnParams.weight = 1.0f;
            this.viewBinder.downloadButton.setLayoutParams(btnParams);
        } else {
            this.viewBinder.closeView.setOnClickListener(new ShowInfoClickListener());
        }

        this.viewBinder.downloadButton.setOnClickListener(new DownloadStartListener(this));

        if (NetworkUtil.isNetworkConnected(this.controller)) {
            this.viewBinder.tipView.setVisibility(View.VISIBLE);
        } else {
            this.viewBinder.tipView.setVisibility(View.GONE);
        }

        String downloadUrl = DownloadUrlBuilder.build(this.controller, this.appId, this.loginType);
        if (ApkUtils.isInstalled(downloadUrl)) {
            this.viewBinder.downloadButton.setText("");
        }
    }

    public DownloadHost(LoginActivity controller) {
        this.controller = controller;

        // Build the layout and attach it to the overlay layout
        this.viewBinder = new ServiceLayout();
        View rootView = this.viewBinder.createView(this.controller, 0);
        this.controller.rootLayout.addView(rootView);

        bindRemoteService();
    }

    public static void confirmDownload(DownloadHost downloadHost, boolean confirmed) {
        StringBuilder sb = new StringBuilder();
        sb.append("confirmDownLoad = ");
        sb.append(confirmed);
        if (downloadHost.useLocalFallback) {
            return;
        }
        try {
            if (downloadHost.remoteService != null) {
                downloadHost.remoteService.startDownload(downloadHost.appId, downloadHost.loginType, downloadHost.sessionToken, downloadHost.callback, confirmed);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public final void bindRemoteService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 564, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("initService() =");
        sb.append(DLRemoteService.class.getName());
        Intent intent = new Intent("com.dortetix.loginsdk.remoteservice.IMyAidlInterface");
        intent.setPackage(this.controller.getPackageName());
        this.controller.getApplication().bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }
}

package app.login.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.login.ui.DownloadHost;

/**
 * Shows the game-home page's network tip while there is a network and hides it when there is none.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public DownloadHost page;

    public ConnectivityReceiver(DownloadHost page) {
        this.page = page;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtil.isNetworkConnected(context)) {
            page.hideLoading();
        } else {
            page.showLoading();
        }
    }
}

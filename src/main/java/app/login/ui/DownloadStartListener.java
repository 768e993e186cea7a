package app.login.ui;

import android.app.AlertDialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.util.NetworkUtil;

public final class DownloadStartListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DownloadHost activity;

    public DownloadStartListener(DownloadHost serviceLoginView) {
        this.activity = serviceLoginView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 570, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Warn before downloading over mobile data unless a download is already paused or finished
            if (NetworkUtil.isMobileNetwork(this.activity.controller) && !this.activity.viewBinder.downloadButton.getText().toString().equals("暂停下载") && !this.activity.viewBinder.downloadButton.getText().toString().equals("开始安装")) {
                new AlertDialog.Builder(this.activity.controller).setTitle("下载提示").setMessage("将使用2G/3G/4G网络流量,是否继续？").setPositiveButton("继续", new ConfirmDownloadListener(this)).setNegativeButton("取消", new CancelDialogListener()).create().show();
            } else {
                DownloadHost.confirmDownload(this.activity, false);
            }
        }
    }
}

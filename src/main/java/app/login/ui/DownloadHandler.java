package app.login.ui;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

import app.common.text.builder.ErrorResultBuilder;
import app.login.util.ApkUtils;

/**
 * Applies download-state messages to the host's views. message.what picks the state, and
 * message.obj carries its data for codes 1 and 2.
 */
public final class DownloadHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DownloadHost page;

    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 568, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // 1 progress, 2 done/install, 3 paused, 4 waiting, 5 busy, 6 ready. Other codes are
        // ignored.
        switch (message.what) {
            case 1:
                AccountInfoWithType progressMessage = (AccountInfoWithType) message.obj;
                // The label check keeps each progress tick from resetting the button and cancel
                // visibility. The first tick sets "pause download" and shows cancel.
                if (!this.page.viewBinder.downloadButton.getText().toString().equals("暂停下载")) {
                    this.page.viewBinder.downloadButton.setText("暂停下载");
                    this.page.viewBinder.cancelButton.setVisibility(View.VISIBLE);
                }
                // States 2–4 hide the size text, so progress brings it back.
                if (this.page.viewBinder.sizeText.getVisibility() == View.GONE) {
                    this.page.viewBinder.sizeText.setVisibility(View.VISIBLE);
                }
                this.page.viewBinder.titleView.setText(progressMessage.name);
                this.page.viewBinder.sizeText.setText(progressMessage.token);
                this.page.viewBinder.progressBar.setProgress(progressMessage.type);
                return;
            case 2:
                SimpleAccountInfo installMessage = (SimpleAccountInfo) message.obj;
                // Without a title, the title view is hidden altogether.
                if (installMessage.accountName != null) {
                    this.page.viewBinder.titleView.setText(installMessage.accountName);
                } else {
                    this.page.viewBinder.titleView.setVisibility(View.GONE);
                }
                this.page.viewBinder.sizeText.setVisibility(View.GONE);
                this.page.viewBinder.progressBar.setProgress(1000);
                this.page.viewBinder.downloadButton.setText("开始安装");
                Context context = this.page.controller;
                String filePath = installMessage.accountToken;
                ErrorResultBuilder.concat("installApp = ", filePath);
                // The installer starts only for an existing file. A missing file is logged; a null
                // path is skipped silently.
                if (filePath != null && ApkUtils.fileExists(filePath)) {
                    Intent intent = new Intent();
                    // Required when the context is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
                    if (context != null) {
                        context.startActivity(intent);
                    }
                    return;
                }
                if (filePath != null) {
                    ErrorResultBuilder.concat("installApp err !!!!filePath =", filePath);
                }
                return;
            case 3:
                this.page.viewBinder.downloadButton.setText("继续下载");
                this.page.viewBinder.sizeText.setVisibility(View.GONE);
                return;
            case 4:
                this.page.viewBinder.downloadButton.setText("等待下载中");
                this.page.viewBinder.sizeText.setVisibility(View.GONE);
                return;
            case 5:
                // While true, the host uses its local fallback. The button stays grey until case 6
                // clears it.
                this.page.useLocalFallback = true;
                this.page.viewBinder.downloadButton.setText("请稍候");
                this.page.viewBinder.downloadButton.setTextColor(Color.parseColor("#808080"));
                return;
            case 6:
                this.page.useLocalFallback = false;
                this.page.viewBinder.downloadButton.setTextColor(Color.parseColor("#ffffff"));
                return;
            default:
                return;
        }
    }

    public DownloadHandler(DownloadHost downloadHost) {
        this.page = downloadHost;
    }
}

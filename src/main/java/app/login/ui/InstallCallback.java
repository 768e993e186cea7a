package app.login.ui;

import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.login.sdk.service.DownloadListener;

public final class InstallCallback extends DownloadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DownloadHost owner;

    public InstallCallback(DownloadHost serviceLoginView) {
        this.owner = serviceLoginView;
    }

    @Override // app.login.sdk.service.DownloadListener
    public final void onReady() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 574, new Class[0], Void.TYPE).isSupported) {
            this.owner.handler.sendEmptyMessage(5);
        }
    }

    @Override // app.login.sdk.service.DownloadListener
    public final void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 575, new Class[0], Void.TYPE).isSupported) {
            this.owner.handler.sendEmptyMessage(6);
        }
    }

    @Override // app.login.sdk.service.DownloadListener
    public final void onFinish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 576, new Class[0], Void.TYPE).isSupported) {
            this.owner.handler.sendEmptyMessage(3);
        }
    }

    @Override // app.login.sdk.service.DownloadListener
    public final void onFail() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 577, new Class[0], Void.TYPE).isSupported) {
            this.owner.handler.sendEmptyMessage(4);
        }
    }

    @Override // app.login.sdk.service.DownloadListener
    public final void startInstall(String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 573, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            new StringBuilder("startInstall () filePath = ").append(str2);
            Message message = Message.obtain();
            message.what = 2;
            SimpleAccountInfo simpleAccountInfo = new SimpleAccountInfo(this.owner);
            simpleAccountInfo.accountName = str;
            simpleAccountInfo.accountToken = str2;
            message.obj = simpleAccountInfo;
            this.owner.handler.sendMessage(message);
        }
    }

    @Override // app.login.sdk.service.DownloadListener
    public final void updateProgress(String str, String str2, int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{str, str2, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 572, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            new StringBuilder("progressUpdate size= ").append(str).append(",speed = ").append(str2);
            Message message = Message.obtain();
            message.what = 1;
            message.arg1 = i2;
            AccountInfoWithType accountInfoWithType = new AccountInfoWithType(this.owner);
            accountInfoWithType.name = str;
            accountInfoWithType.token = str2;
            accountInfoWithType.type = i;
            message.obj = accountInfoWithType;
            this.owner.handler.sendMessage(message);
        }
    }
}

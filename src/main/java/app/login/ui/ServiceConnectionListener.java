package app.login.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.login.sdk.service.IRemoteService;
import app.login.sdk.service.RemoteServiceHelper;
import app.login.sdk.service.RemoteServiceProxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ServiceConnectionListener implements ServiceConnection {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DownloadHost owner;

    public ServiceConnectionListener(DownloadHost serviceLoginView) {
        this.owner = serviceLoginView;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (!PatchProxy.proxy(new Object[]{componentName, iBinder}, this, changeQuickRedirect, false, 578, new Class[]{ComponentName.class, IBinder.class}, Void.TYPE).isSupported) {
            DownloadHost view = this.owner;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{iBinder}, null, RemoteServiceHelper.changeQuickRedirect, true, 800, new Class[]{IBinder.class}, IRemoteService.class);
            IRemoteService service;
            if (result.isSupported) {
                service = (IRemoteService) result.result;
            } else if (iBinder == null) {
                service = null;
            } else {
                // Use the local interface when the service runs in this process, otherwise wrap the binder
                Object local = iBinder.queryLocalInterface("com.dortetix.loginsdk.remoteservice.IMyAidlInterface");
                if (local == null || !(local instanceof IRemoteService)) {
                    service = new RemoteServiceProxy(iBinder);
                } else {
                    service = (IRemoteService) local;
                }
            }
            view.remoteService = service;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        if (!PatchProxy.proxy(new Object[]{componentName}, this, changeQuickRedirect, false, 579, new Class[]{ComponentName.class}, Void.TYPE).isSupported && this.owner.remoteService != null) {
            this.owner.remoteService = null;
            this.owner.bindRemoteService();
        }
    }
}

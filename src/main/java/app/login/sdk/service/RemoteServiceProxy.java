package app.login.sdk.service;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * The download service when it runs in another process. Its callback is an object of this process,
 * which cannot be handed over, so a download is refused there.
 */
public class RemoteServiceProxy implements IRemoteService {
    public IBinder binder;

    public RemoteServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void startDownload(String appId, int type, String token, DownloadListener callback, boolean confirmed) throws RemoteException {
        throw new RemoteException("download service is in another process");
    }
}

package app.login.sdk.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The download service's interface (action com.dortetix.loginsdk.remoteservice.IMyAidlInterface).
 */
public interface IRemoteService extends IInterface {
    String DESCRIPTOR = "com.dortetix.loginsdk.remoteservice.IMyAidlInterface";

    void startDownload(String appId, int type, String token, DownloadListener callback, boolean confirmed) throws RemoteException;
}

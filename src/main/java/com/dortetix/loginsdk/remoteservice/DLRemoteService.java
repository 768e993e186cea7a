package com.dortetix.loginsdk.remoteservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.login.sdk.service.DownloadListener;
import app.login.sdk.service.IRemoteService;
import app.request.HttpRequestThread2;
import sdk.core.login.update.DownloadUrlBuilder;

/**
 * Downloads a game's APK for the game-home page and reports its progress.
 */
public class DLRemoteService extends Service {
    public final Binder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class LocalBinder extends Binder implements IRemoteService {
        public LocalBinder() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void startDownload(final String appId, final int type, final String token, final DownloadListener callback, boolean confirmed) {
            callback.onReady();
            new Thread() {
                @Override
                public void run() {
                    File file = new File(DownloadUrlBuilder.build(DLRemoteService.this, appId, type));
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(HttpRequestThread2.baseUrl + "game/download?appId=" + appId
                                + "&type=" + type + "&token=" + token).openConnection();
                        int total = connection.getContentLength();
                        callback.onResume();
                        long start = System.currentTimeMillis();
                        try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                            byte[] buf = new byte[8192];
                            int done = 0;
                            for (int n; (n = in.read(buf)) > 0; ) {
                                out.write(buf, 0, n);
                                done += n;
                                long ms = Math.max(1, System.currentTimeMillis() - start);
                                callback.updateProgress(done / 1024 + "K/" + Math.max(total, 0) / 1024 + "K", done / ms + "K/s",
                                        total > 0 ? (int) (done * 1000L / total) : 0, 1);
                            }
                        }
                        callback.onFinish();
                        callback.startInstall(appId, file.getPath());
                    } catch (Exception e) {
                        callback.onFail();
                    }
                }
            }.start();
        }
    }
}

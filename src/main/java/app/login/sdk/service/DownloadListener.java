package app.login.sdk.service;

/**
 * What the download service reports of one download.
 */
public abstract class DownloadListener {
    public abstract void onReady();

    public abstract void onResume();

    public abstract void onFinish();

    public abstract void onFail();

    public abstract void startInstall(String title, String filePath);

    public abstract void updateProgress(String size, String speed, int progress, int state);
}

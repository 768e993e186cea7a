package app.ad.api;

/**
 * A listener added to a downloadable ad, told how the download of its app goes.
 */
public interface AppDownloadListener extends AdEventListener {
    void onDownloadProgress(int progress);

    void onDownloadFinished();

    void onInstalled();
}

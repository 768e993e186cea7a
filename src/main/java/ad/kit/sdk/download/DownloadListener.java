package ad.kit.sdk.download;

/**
 * The download progress of a download ad's app. The material only keeps its listeners: no download
 * engine is here, so none is called yet.
 */
public interface DownloadListener {
    default void onIdle() {
    }

    default void onDownloadActive(int percent) {
    }

    default void onDownloadPaused(int percent) {
    }

    default void onDownloadFinished() {
    }

    default void onInstalled() {
    }

    default void onStart() {
    }

    default void onProgress(int percent) {
    }

    default void onFinish(int size) {
    }

    default void onPause() {
    }
}

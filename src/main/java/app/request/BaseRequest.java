package app.request;

/**
 * A request of the SDK's queue (PrefsStore); run() sends it on the queue's worker thread.
 */
public abstract class BaseRequest implements Runnable {
}

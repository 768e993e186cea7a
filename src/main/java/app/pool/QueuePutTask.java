/*
 * Puts one request onto the dispatcher's request queue when run; if the put is interrupted, the
 * request is dropped and the interrupt flag restored.
 */
package app.pool;

public class QueuePutTask implements Runnable {
    public final Dispatcher dispatcher;
    public final Request request;

    public QueuePutTask(Dispatcher dispatcher, Request request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            this.dispatcher.requestQueue.put(this.request);
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

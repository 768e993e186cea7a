package app.bus;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.core.PrioritizedTask;
import app.event.EventQueue;

/**
 * Runs posted tasks on worker threads, the more urgent priority first.
 */
public class EventBus implements EventQueue {
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(16, (a, b) ->
                    ((PrioritizedTask) a).getPriority().compareTo(((PrioritizedTask) b).getPriority())));

    @Override
    public void post(PrioritizedTask task) {
        executor.execute(task);
    }
}

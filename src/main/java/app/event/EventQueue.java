package app.event;

import app.core.PrioritizedTask;

/**
 * The SDK's task queue.
 */
public interface EventQueue {
    void post(PrioritizedTask task);
}

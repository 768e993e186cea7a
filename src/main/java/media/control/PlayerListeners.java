/*
 * Groups seven empty nested interfaces, one per player event kind, which PlayerBase declares a
 * listener field for.
 */
package media.control;

/**
 * Aggregation of listener interface for media player
 */
public interface PlayerListeners {

    interface StateListener {

    }

    interface ErrorListener {

    }

    interface ProgressListener {

    }

    interface BufferListener {

    }

    interface SeekListener {

    }

    interface PrepareListener {

    }

    interface CompletionListener {

    }
}

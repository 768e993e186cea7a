package app.cache;

/**
 * Response cache of the request queue; a response keeps the entry it was served from.
 */
public interface Cache {

    class Entry {
    }
}

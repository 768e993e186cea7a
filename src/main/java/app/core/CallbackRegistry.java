/*
 * Holds only a nested callback that receives either a result object or an exception.
 */
package app.core;

public interface CallbackRegistry {
    interface ResultCallback {
        void onResult(Object result);
        void onException(Exception e);
    }
}

package app.pool;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.SyncToken;
import app.request.BaseRequest;

/**
 * The SDK's request queue: requests added here run one after another on a worker thread.
 */
public class PrefsStore {
    public final Context context;
    public final ExecutorService workers = Executors.newSingleThreadExecutor();

    public PrefsStore(Context context) {
        this.context = context;
    }

    public static PrefsStore create(Context context, SyncToken syncToken) {
        return new PrefsStore(context);
    }

    public void add(BaseRequest request) {
        workers.execute(request);
    }
}

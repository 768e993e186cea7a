/*
 * Prioritized task that carries one roll's arguments and runs MediationLoader.loadAll with them;
 * roll submits it through DeviceInfoWrapper.handleEvent, with IMMEDIATE priority, under the name
 * "Mediation-Roll".
 */
package app.ad.mediation;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.adkit.core.ads.api.AdLoadCallback2;
import app.core.Priority;
import app.core.PrioritizedTask;

public class MediationRollTask implements PrioritizedTask {

    public final MediationLoader owner;
    public final List rollItems;
    /**
     * Holds the roll's responded flag, the same one the loader's callbacks share; loadAll receives
     * it as is.
     */
    public final AtomicBoolean cancelled;
    public final MediationRequest request;
    public final AdLoadCallback2 callback;

    public MediationRollTask(MediationLoader owner, List rollItems, AtomicBoolean cancelled,
                             MediationRequest request, AdLoadCallback2 callback) {
        this.owner = owner;
        this.rollItems = rollItems;
        this.cancelled = cancelled;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public Priority getPriority() {
        return Priority.IMMEDIATE;
    }

    @Override
    public void run() {
        owner.loadAll(rollItems, cancelled, request, callback);
    }

    @Override
    public String name() {
        return "Mediation-Roll";
    }
}

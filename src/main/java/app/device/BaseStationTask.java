/*
 * Wraps a refresh of the cell-info reader as a low-priority task named "BS", so that
 * DeviceInfo.getJsonArray can pass it to DeviceInfoWrapper.handleEvent instead of reading cell
 * data itself.
 */
package app.device;

import android.content.Context;

import app.cell.CellInfoReader;
import app.core.PrioritizedTask;
import app.core.Priority;

public final class BaseStationTask implements PrioritizedTask {
    public final Context context;

    public BaseStationTask(Context context) {
        super();
        this.context = context;
    }

    @Override
    public Priority getPriority() {
        return Priority.LOW;
    }

    @Override
    public void run() {
        CellInfoReader.getInstance(this.context)
                .refresh();
    }

    @Override
    public String name() {
        return "BS";
    }
}

/*
 * Keeps a bounded record of ad materials in two views: a map for lookup by key and a list in
 * insertion order. The list's order is used to pick which entry to evict first.
 */
package app.download;

import app.ads.sdk.model.AdMaterial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadCache {
    public final Map<String, AdMaterial> tasksByKey;
    public final List<AdMaterial> tasksInOrder;

    public DownloadCache() {
        this.tasksByKey = new HashMap<String, AdMaterial>();
        this.tasksInOrder = new ArrayList<AdMaterial>(10);
    }

    public synchronized void addTask(final AdMaterial material) {
        try {
            // Eviction runs before the insert, so the map can reach 11 entries. A duplicate key
            // replaces its map entry but adds a second list entry.
            if (this.tasksByKey.size() > 10) {
                final AdMaterial item = this.tasksInOrder.remove(0);
                this.tasksByKey.remove(item.getKey());
            }

            this.tasksByKey.put(material.getKey(), material);
            this.tasksInOrder.add(material);

        } catch (Exception e) {

        }
    }

}

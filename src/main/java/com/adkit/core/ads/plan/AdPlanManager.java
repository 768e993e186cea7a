package com.adkit.core.ads.plan;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The plans the last sync brought, by slot id.
 */
public class AdPlanManager {
    public static final ConcurrentHashMap<String, AdPlan> plans = new ConcurrentHashMap<>();

    /** The slot's plan, or prev when the sync brought none for it. */
    public AdPlan getPlan(String slotId, int adType, AdPlan prev) {
        AdPlan plan = slotId == null ? null : plans.get(slotId);
        return plan != null ? plan : prev;
    }
}

package com.adkit.core.ads.plan;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.core.DeviceInfoWrapper;
import app.report.ReportManager;

/**
 * Fetches the plans of every slot from the ad-plan server (adv.data) and keeps them in
 * AdPlanManager; the scheduler repeats the sync every 10 minutes.
 */
public class PlanSyncer {
    public static final long SYNC_INTERVAL = 10 * 60 * 1000;

    public final Scheduler scheduler = new Scheduler();
    public final Runnable syncTask = new Runnable() {
        @Override
        public void run() {
            sync();
        }
    };
    public volatile long lastSyncTime;

    public static class Holder {
        public static final PlanSyncer INSTANCE = new PlanSyncer();
    }

    /** Forgets the last sync, so the next run fetches the plans again whatever their age. */
    public void reset() {
        lastSyncTime = 0;
    }

    public void sync() {
        long now = System.currentTimeMillis();
        if (lastSyncTime != 0 && now - lastSyncTime < SYNC_INTERVAL / 2) {
            return;
        }
        String body = ReportManager.request(DeviceInfoWrapper.instance.getImei(), DeviceInfoWrapper.instance.getExtras());
        if (body == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            if (json.optInt("ret", -1) != 0) {
                return;
            }
            JSONArray data = json.optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                AdPlan plan = AdPlan.from(data.getJSONObject(i));
                if (plan.slotId != null) {
                    AdPlanManager.plans.put(plan.slotId, plan);
                }
            }
            lastSyncTime = now;
        } catch (Exception ignored) {
        }
    }

    public static class Scheduler {
        public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

        public void schedule(Runnable task) {
            executor.scheduleWithFixedDelay(task, 0, SYNC_INTERVAL, TimeUnit.MILLISECONDS);
        }
    }
}

package com.adkit.core.ads.plan;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The plan of one slot: switched on or off (status 1 on), and its sources in load order.
 */
public class AdPlan {
    public String slotId;
    public int adType;
    public int status;
    public final List<AdPlanItem> items = new ArrayList<>();

    public boolean isValid() {
        return status == 1;
    }

    public List<AdPlanItem> getItems() {
        return items;
    }

    public static AdPlan from(JSONObject json) {
        AdPlan plan = new AdPlan();
        plan.slotId = json.optString("slotid", null);
        plan.adType = json.optInt("adtype");
        plan.status = json.optInt("status");
        JSONArray items = json.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            plan.items.add(AdPlanItem.from(items.optJSONObject(i)));
        }
        return plan;
    }
}

package com.adkit.core.ads.plan;

import org.json.JSONObject;

/**
 * One network source of a slot's plan, in the plan's order.
 */
public class AdPlanItem {
    public String adId;
    public String placementId;
    public int sourceId;
    public String sourceName;
    public int sourceType;
    public int adType;
    public int level;
    public String appId;
    public String codeId;

    public static AdPlanItem from(JSONObject json) {
        AdPlanItem item = new AdPlanItem();
        item.adId = json.optString("adid", null);
        item.placementId = json.optString("placementid", null);
        item.sourceId = json.optInt("sourceid");
        item.sourceName = json.optString("sourcename", null);
        item.sourceType = json.optInt("sourcetype");
        item.adType = json.optInt("adtype");
        item.level = json.optInt("level");
        item.appId = json.optString("appid", null);
        item.codeId = json.optString("codeid", null);
        return item;
    }
}

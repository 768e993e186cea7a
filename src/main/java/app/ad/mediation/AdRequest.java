package app.ad.mediation;

/**
 * One network request of a plan item: what the loader asks (codeId, appId, posId, sizes) and what
 * the reports send (plan, slot, timing, result).
 */
public class AdRequest {
    public String osVersion;
    public String adId;
    public String placementId;
    public int sourceId;
    public String sourceName;
    public String mediationSlotId;
    public String slotId;
    public long requestTime;
    public int index;
    public int sourceType;
    public int adType;
    public int level;
    public int packageType;
    public int packageVersion;
    public String gameType;
    public String visibleFlag;
    public int category;
    public boolean vivoStyle;
    public long loadEndTime;
    public int itemCount;
    public int errorCode;
    public String errorMessage;

    public String appId;
    public String codeId;
    public int status;

    public String posId;
    public int adCount = 1;
    public int count = 1;
    public int orientation = 1;
    public int expressStyle;
    public int width;
    public int height;
    public float expressWidth;
    public float expressHeight;
    public int timeout = 3000;
}

package ads.splash;

/**
 * Default endpoint set, used when the SDK config supplies none. Each getter returns a fixed
 * string, and the class is not final, so a subclass can override single endpoints.
 */
public class AdUrls {
    public String getAppListReportUrl() {
        return "https://sdkexportapplist-def.adplatform.example/applist/applist.report";
    }

    public String getAppMaterialUrl() {
        return "https://sdkexport.adplatform.example/sdknative/appmaterial";
    }

    public String getAdvFixDataUrl() {
        return "https://adctrlpre-def.adplatform.example/app-fix/adv/advFix.data";
    }

    public String getHbaseLinkUrl() {
        return "https://sdkexporthbasejson-def.adplatform.example/infonative/hbaselink";
    }

    public String getUserSphereOfActivityUrl() {
        return "https://advsdkreport-def.adplatform.example/zt_userinfo/query/getUserSphereOfActivity";
    }

    public String getAreaCodeUrl() {
        return "https://adctrlpre-def.adplatform.example/app-fix/adv/areaCode.data";
    }

    public String getAdvDataUrl() {
        return "https://adctrlbsc-def.adplatform.example/advertisement-cloud-api/data/adv.data";
    }

    public String getSdkClickUrl() {
        return "https://advsdkreport-def.adplatform.example/apppubliclogs/sdkclick";
    }

    public String getSdkReportUrl() {
        return "https://advsdkreport-def.adplatform.example/apppubliclogs/sdkreport";
    }

    public String getSdkNewRequestUrl() {
        return "https://advsdkreport-def.adplatform.example/apppubliclogs/sdknewrequest";
    }

    public String getSdkReturnUrl() {
        return "https://advsdkreport-def.adplatform.example/apppubliclogs/sdkreturn";
    }

    public String getSdkShowUrl() {
        return "https://advsdkreport-def.adplatform.example/apppubliclogs/sdkshow";
    }

    /**
     * This getter returns null, so any caller must cope with a missing endpoint.
     */
    public String getNullUrl() {
        return null;
    }

    public String getUserDataUrl() {
        return "https://urec-def.adplatform.example/querydata/query/getUserData";
    }
}

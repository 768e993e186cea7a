/*
 * Supplies the fixed endpoint URLs of the ad backend. Each one passes through url, so a single
 * system property can redirect them all to another host.
 */
package ads.splash;

public class AdUrls {
    /**
     * Setting "ads.splash.AdUrls.baseUrl": when set, every endpoint keeps its path and goes to this
     * host instead.
     */
    public static String url(String url) {
        // An unset or empty property leaves the URL unchanged.
        String base = System.getProperty("ads.splash.AdUrls.baseUrl");
        if (base == null || base.isEmpty()) {
            return url;
        }
        String path = url.substring(url.indexOf('/', "https://".length()) + 1);
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    /**
     * The getters are instance methods, so callers need an AdUrls object, such as the default one
     * AdSdkBridge creates.
     */
    public String getAppListReportUrl() {
        return url("https://sdkexportapplist-def.adplatform.example/applist/applist.report");
    }

    public String getAppMaterialUrl() {
        return url("https://sdkexport.adplatform.example/sdknative/appmaterial");
    }

    public String getAdvFixDataUrl() {
        return url("https://adctrlpre-def.adplatform.example/app-fix/adv/advFix.data");
    }

    public String getHbaseLinkUrl() {
        return url("https://sdkexporthbasejson-def.adplatform.example/infonative/hbaselink");
    }

    public String getUserSphereOfActivityUrl() {
        return url("https://advsdkreport-def.adplatform.example/zt_userinfo/query/getUserSphereOfActivity");
    }

    public String getAreaCodeUrl() {
        return url("https://adctrlpre-def.adplatform.example/app-fix/adv/areaCode.data");
    }

    public String getAdvDataUrl() {
        return url("https://adctrlbsc-def.adplatform.example/advertisement-cloud-api/data/adv.data");
    }

    public String getSdkClickUrl() {
        return url("https://advsdkreport-def.adplatform.example/apppubliclogs/sdkclick");
    }

    public String getSdkReportUrl() {
        return url("https://advsdkreport-def.adplatform.example/apppubliclogs/sdkreport");
    }

    public String getSdkNewRequestUrl() {
        return url("https://advsdkreport-def.adplatform.example/apppubliclogs/sdknewrequest");
    }

    public String getSdkReturnUrl() {
        return url("https://advsdkreport-def.adplatform.example/apppubliclogs/sdkreturn");
    }

    public String getSdkShowUrl() {
        return url("https://advsdkreport-def.adplatform.example/apppubliclogs/sdkshow");
    }

    /**
     * Returns null directly, so the baseUrl setting has no effect here.
     */
    public String getNullUrl() {
        return null;
    }

    public String getUserDataUrl() {
        return url("https://urec-def.adplatform.example/querydata/query/getUserData");
    }
}

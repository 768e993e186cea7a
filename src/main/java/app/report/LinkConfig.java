package app.report;

import org.json.JSONObject;

import ads.splash.AdUrls;
import app.data.SdkEnvImpl;

/**
 * The SDK's server links. fetchLinks asks the link server (hbaselink) for the current set; until it
 * answers, or for a link it leaves out, source.defaultLinks gives the AdUrls of the SDK config.
 */
public class LinkConfig {
    private static LinkConfig instance;

    public final Source source = new Source();
    public volatile String preCtrlUrl;
    public volatile String materialUrl;
    public volatile String returnReportUrl;
    public volatile String hbaseLinkUrl;
    public volatile String requestReportUrl;
    public volatile String backupUrl;
    public volatile String clickReportUrl;
    public volatile String reportUrl;
    public volatile String showReportUrl;
    public volatile String advDataUrl;

    public static synchronized LinkConfig getInstance() {
        if (instance == null) {
            instance = new LinkConfig();
        }
        return instance;
    }

    /** Asks the link server on a worker thread and keeps the links it sends. */
    public void fetchLinks() {
        final String url = source.defaultLinks.hbaseLinkUrl();
        ReportManager.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject data = ReportManager.requestData(url);
                if (data == null) {
                    return;
                }
                preCtrlUrl = data.optString("advfix", null);
                materialUrl = data.optString("appmaterial", null);
                returnReportUrl = data.optString("sdkreturn", null);
                hbaseLinkUrl = data.optString("hbaselink", null);
                requestReportUrl = data.optString("sdknewrequest", null);
                backupUrl = data.optString("backup", null);
                clickReportUrl = data.optString("sdkclick", null);
                reportUrl = data.optString("sdkreport", null);
                showReportUrl = data.optString("sdkshow", null);
                advDataUrl = data.optString("advdata", null);
            }
        });
    }

    public static class Source {
        public final Links defaultLinks = new Links();
    }

    /** The links of the config's AdUrls, under the names the SDK reads them by. */
    public static class Links {
        public AdUrls urls() {
            AdUrls urls = SdkEnvImpl.instance == null ? null : SdkEnvImpl.instance.network;
            return urls != null ? urls : new AdUrls();
        }

        public String preCtrlUrl() {
            return urls().getAdvFixDataUrl();
        }

        public String materialUrl() {
            return urls().getAppMaterialUrl();
        }

        public String returnReportUrl() {
            return urls().getSdkReturnUrl();
        }

        public String hbaseLinkUrl() {
            return urls().getHbaseLinkUrl();
        }

        public String requestReportUrl() {
            return urls().getSdkNewRequestUrl();
        }

        public String backupUrl() {
            return urls().getNullUrl();
        }

        public String clickReportUrl() {
            return urls().getSdkClickUrl();
        }

        public String reportUrl() {
            return urls().getSdkReportUrl();
        }

        public String showReportUrl() {
            return urls().getSdkShowUrl();
        }

        public String advDataUrl() {
            return urls().getAdvDataUrl();
        }
    }
}

package ad.gdt.adapter;

import app.ad.api.AdInfo;

/**
 * The material of a GDT ad, as the converters read it from the SDK's data.
 */
public class ReportItem implements AdInfo {
    public String id;
    public String title;
    public String desc;
    public String description;
    public String iconUrl;
    public String imageUrl;
    public String imageUrls;
    public String videoUrl;
    public String url;
    public String appName;
    public String packageName;
    public String appInfo;
    public String source;
    public String sourceUrl;
    public String traceId;
    public String extraText;
    public int imageMode;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDesc() {
        return desc != null ? desc : description;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getImageUrl() {
        return imageUrl != null ? imageUrl : imageUrls;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public int getImageMode() {
        return imageMode;
    }
}

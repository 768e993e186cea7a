/*
 * Holds the text and media metadata for one ad behind the AdInfo interface. Each accessor reads or
 * writes one public field, with no checks and no defaults. Fields stay null, and imageMode stays
 * zero, until a caller fills them, as SplashLoadListener does after a splash ad loads.
 */
package ads.adapter;

import app.ad.api.AdInfo;

/** 本地广告信息 */
public class NativeAdInfo implements AdInfo {

	/**
	 * Written by setSource and by the splash loader, which may overwrite it with a value read from
	 * the ad's video object.
	 */
	public String source;
	public String title;
	/**
	 * Backs both getDesc and setDescription, so the two names refer to one value.
	 */
	public String description;
	public String iconUrl;
	public String imageUrl;
	public String appName;
	public String packageName;
	public String tag;
	/**
	 * Backs getId and setId, so the interface's id is stored under this name.
	 */
	public String adId;
	public String extra;
	/**
	 * Zero until assigned; the splash loader sets it to 1.
	 */
	public int imageMode;
	public String videoUrl;
	public String imageUrls;
	public String traceId;
	public String appInfo;

	@Override
	public String getImageUrls() {
		return imageUrls;
	}

	@Override
	public String getTraceId() {
		return traceId;
	}

	@Override
	public String getAppInfo() {
		return appInfo;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String getSource() {
		return source;
	}

	@Override
	public void setSource(String source) {
		this.source = source;
	}

	@Override
	public void setExtra(String extra) {
		this.extra = extra;
	}

	@Override
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public String getAppName() {
		return appName;
	}

	@Override
	public String getDesc() {
		return description;
	}

	@Override
	public String getIconUrl() {
		return iconUrl;
	}

	@Override
	public String getId() {
		return adId;
	}

	@Override
	public int getImageMode() {
		return imageMode;
	}

	@Override
	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public String getPackageName() {
		return packageName;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getVideoUrl() {
		return videoUrl;
	}

	@Override
	public void setAppName(String appName) {
		this.appName = appName;
	}

	@Override
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	@Override
	public void setId(String id) {
		this.adId = id;
	}

	@Override
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	@Override
	public String getTag() {
		return tag;
	}

	@Override
	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String getExtra() {
		return extra;
	}
}

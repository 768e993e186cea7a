/*
 * Adapts one rendered template ad to the mediation BaseAdWrapper. The constructor converts the SDK
 * ad into the base's ad data. registerViews routes the SDK's click and show events to the base
 * tracker and attaches the rendered view to the container. addListener hooks SDK download events,
 * and only for download-type ads.
 */
package ads.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ad.api.AdRenderCallback;
import app.ad.mediation.BaseAdWrapper;
import app.ad.mediation.ImageInfo;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/** 模板信息流广告 */
public class NativeExpressAdWrapper extends BaseAdWrapper {

	/** 下载监听器 */
	public TTAppDownloadListener downloadListener;

	public TTNativeExpressAd expressAd;
	public View renderer;

	public NativeExpressAdWrapper(TTNativeExpressAd expressAd, View renderer) {
		super(ExpressAdConverter.convertExpressAd(expressAd));
		this.expressAd = expressAd;
		this.renderer = renderer;
	}

	@Override
	public void registerViews(Context context, ViewGroup adContainer,
			List<View> clicks, List<View> creatives,
			AdRenderCallback adRenderCallback) {
		// The tracker's delegate is set before the SDK listener below, so clicks and shows
		// forwarded to the tracker reach this base listener.
		BaseAdWrapper.AdEventListener listener = new BaseAdWrapper.AdEventListener(
				this, adRenderCallback);
		tracker.delegate = listener;

		// recordShow is called as soon as views are registered, before any SDK show event arrives.
		recordShow();

		// Only clicks and shows are forwarded, and each is guarded against a null tracker; render
		// callbacks do nothing here.
		expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

			@Override
			public void onAdClicked(View view, int type) {
				if (tracker != null) {
					tracker.onAdClick();
				}
			}

			@Override
			public void onAdShow(View view, int type) {
				if (tracker != null) {
					tracker.onAdShow();
				}
			}

			@Override
			public void onRenderFail(View view, String msg, int code) {
			}

			@Override
			public void onRenderSuccess(View view, float width, float height) {
			}
		});
		// Adding only an unparented view avoids the IllegalStateException Android throws when a
		// view that already has a parent is added again, for example on a second registerViews
		// call.
		if (renderer.getParent() == null) {
			adContainer.addView(renderer);
		}
	}

	@Override
	public boolean isDownloadable() {
		// 下载类广告
		return expressAd.getInteractionType() == 4;
	}

	@Override
	public List<ImageInfo> getImageList() {
		// Template ads expose no image list, so callers get null.
		return null;
	}

	/** 添加一个监听器 */
	@Override
	public void addListener(app.ad.api.AdEventListener listener) {
		// For non-download ads the listener is dropped entirely and never reaches the base class.
		if (!isDownloadable()) {
			return;
		}
		super.addListener(listener);

		// One SDK download listener is created and set per wrapper; later listeners are only added
		// to the base.
		if (downloadListener == null) {
			// 新建监听器
			downloadListener = new DownloadListenerAdapter(this);
			// 注册监听器
			expressAd.setDownloadListener(downloadListener);
		}
	}
}

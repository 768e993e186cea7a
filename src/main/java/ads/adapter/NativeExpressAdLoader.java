/*
 * Loads template (express) feed ads from the SDK and turns them into NativeExpressAdWrapper
 * objects. load builds an AdSlot from the request and hands the result to a
 * NativeExpressLoadListener. That listener renders the first ad, and ExpressInteractionListener
 * calls wrapAds once rendering succeeds.
 */
package ads.adapter;

import android.content.Context;
import android.view.View;

import ad.ids.TTAdManagerProvider;

import app.ad.api.AdLoadCallback;
import app.ad.api.AdLoader;
import app.ad.mediation.AdRequest;

import app.core.AdUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/** 模板广告加载器 */
public class NativeExpressAdLoader implements AdLoader<NativeExpressAdWrapper> {

	/** 供应SDK */
	public AdSdkHolder sdkProvider;

	public NativeExpressAdLoader(AdSdkHolder sdkProvider) {
		this.sdkProvider = sdkProvider;
	}

	/** 加载信息流广告 */
	@Override
	public void load(Context context, AdRequest request,
			AdLoadCallback<NativeExpressAdWrapper> callback) {
		// The holder is cast to TTAdManagerProvider, so a holder of any other type fails here with
		// ClassCastException.
		TTAdNative adNative = ((TTAdManagerProvider) sdkProvider)
				.getAdManager().createAdNative(context);
		
		// The requested width and height pass through AdUtils.dpToFloat. Image size is fixed at
		// 640x320, and a single ad is requested.
		AdSlot slot = new AdSlot.Builder().setCodeId(request.codeId)
				//期望模板广告view的size,单位dp
				.setExpressViewAcceptedSize(
						AdUtils.dpToFloat(context,
								request.expressWidth),
						AdUtils.dpToFloat(context,
								request.expressHeight)) 
				.setImageAcceptedSize(640, 320)
				.setSupportDeepLink(true)
				.setAdCount(1)
				.build();

		adNative.loadNativeExpressAd(slot, new NativeExpressLoadListener(this,
				callback, request));
	}

	/** 包装广告列表 */
	public final List wrapAds(List ads, View adRenderer) {
		// Null or empty input returns null, not an empty list.
		if (ads == null || ads.isEmpty()) {
			return null;
		}
		List arrayList = new ArrayList(ads.size());
		// Each element must be a TTNativeExpressAd or the cast throws. All wrappers share the same
		// adRenderer view.
		for (Object ad : ads) {
			NativeExpressAdWrapper newAd = new NativeExpressAdWrapper(
					(TTNativeExpressAd) ad, adRenderer);
			arrayList.add(newAd);
		}
		return arrayList;
	}
}

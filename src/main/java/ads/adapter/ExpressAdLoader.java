/*
 * Loads template banner ads from the SDK. load gets the TTAdManager from adSdk and builds an
 * AdSlot that asks for one ad. It then hands the callback either the result wrapped as
 * ExpressNativeAd objects or an AdException.
 */
package ads.adapter;

import android.content.Context;

import app.ad.mediation.AdException;
import app.ad.mediation.AdRequest;
import app.ad.mediation.MediationLoader;
import app.ad.mediation.BannerAd;
import app.ad.mediation.BannerAdWrapper;
import app.ad.api.AdLoadCallback;
import app.ad.api.AdLoader;
import ad.ids.TTAdManagerProvider;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲提供的广告组件的模板广告加载器实现，实现从第三方广告组件存取广告的抽象。
 */
public class ExpressAdLoader implements AdLoader<BannerAd> {
    /**
     * load casts this to TTAdManagerProvider, so an object of any other type fails with
     * ClassCastException.
     */
    public AdSdkHolder adSdk;

    public ExpressAdLoader(AdSdkHolder adSdk) {
        this.adSdk = adSdk;
    }

    @Override
    public void load(Context context, AdRequest request, final AdLoadCallback<BannerAd> callback) {

        TTAdManager adManager = ((TTAdManagerProvider) adSdk).getAdManager();
        TTAdNative adNative = adManager.createAdNative(context);
        String codeId = request.codeId;

        // setAdCount(1) asks for a single ad, but toAdViews handles a list of any length.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,代表广告渲染直出视图的期望大小，非渲染视图大小，单位dp
                .setExpressViewAcceptedSize(320, 80)
                .setImageAcceptedSize(228, 150)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK code and message are wrapped twice, once in AdLoadException and again in
                // an AdException that has it as its cause. callback must be a
                // MediationLoader.LoadCallback or the cast fails.
                AdLoadException exception = new AdLoadException(code, message);
                ((MediationLoader.LoadCallback) callback).onError(new AdException(code, message, exception));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty SDK list turns into null, so onSuccess can be called with null.
                List<BannerAdWrapper> adViews = toAdViews(list);
                ((MediationLoader.LoadCallback) callback).onSuccess(adViews);
            }
        });
    }

    /**
     * 适配一个 {@link List<TTNativeExpressAd>} 到 [BannerAdWrapper].
     */
    public final List<BannerAdWrapper> toAdViews(List<TTNativeExpressAd> adItems) {

        // Returns null instead of an empty list.
        if (adItems == null || adItems.isEmpty()) {
            return null;
        }
        List<BannerAdWrapper> collection = new ArrayList<>(adItems.size());
        for (TTNativeExpressAd nativeAd : adItems) {
            BannerAdWrapper adWrapper = new ExpressNativeAd(nativeAd);
            collection.add(adWrapper);
        }
        return collection;
    }
}

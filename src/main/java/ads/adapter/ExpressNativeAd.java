/*
 * Adapts a TTNativeExpressAd to BannerAdWrapper. show registers the interaction and dislike
 * callbacks and then calls render. Only a successful render with a live Activity leads to
 * showBanner. dismiss removes the banner from the remembered Activity and destroys the SDK ad.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;

import app.ad.mediation.BannerAdWrapper;
import app.core.AdUtils;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.ref.WeakReference;

/**
 * 穿山甲模板Native广告接口适配器
 */
public class ExpressNativeAd extends BannerAdWrapper {

    public TTNativeExpressAd nativeAd;
    /**
     * Held weakly so that keeping the wrapper does not keep the Activity alive. It is null until
     * show runs, and dismiss checks for that.
     */
    public WeakReference<Activity> activityRef;

    public ExpressNativeAd(TTNativeExpressAd expressAdView) {
        super(ExpressAdConverter.convertExpressAd(expressAdView));
        this.nativeAd = expressAdView;
    }

    public static void notifyRendered(ExpressNativeAd expressAd, Activity activity, View expressAdView) {

        expressAd.showBanner(activity, expressAdView);
    }

    @Override
    public void show(final Activity activity) {
        this.activityRef = new WeakReference<>(activity);

        // Passes a slide interval of 5000 to the SDK before rendering.
        nativeAd.setSlideIntervalTime(5000);

        nativeAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                // 渲染成功且 Activity 可用时展示
                if (activity != null && AdUtils.isActivityAlive(activity)) {
                    notifyRendered(ExpressNativeAd.this, activity, view);
                }
            }
        });
        //设置dislike弹窗
        nativeAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                // Picking any dislike option dismisses the banner, and dismiss also destroys the
                // native ad. Cancelling does nothing.
                dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
        //调用render方法后等待SDK回调渲染事件，成功再展示，失败不展示
        nativeAd.render();
    }

    @Override
    public void dismiss() {
        if (activityRef != null) {
            // get may return null once the Activity has been collected, and dismissBanner then
            // receives that null.
            dismissBanner(activityRef.get());
        }
        // destroy runs even if show was never called.
        nativeAd.destroy();
    }
}

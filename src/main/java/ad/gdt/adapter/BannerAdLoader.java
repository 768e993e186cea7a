/*
 * Loads one GDT unified banner per request. load posts a task to the front of the main-thread
 * queue; the task builds a UnifiedBannerView on the current top activity and starts the load. A
 * listener reports the outcome. A BannerHolder shared by the task and its listener carries the
 * view and, once received, the BannerAd wrapper, so exposure, close and click events from the SDK
 * reach that wrapper's tracker. Error reports use AdException with code -1.
 */
package ad.gdt.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import app.core.AdUtils;
import app.ad.api.AdLoadCallback;
import app.ad.api.AdLoader;
import app.ad.mediation.AdException;
import app.ad.mediation.MediationLoader;
import app.ad.mediation.AdRequest;
import app.ad.mediation.BaseAd;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one GDT banner on the main thread. The callback must implement
 * MediationLoader.LoadCallback, because every result is delivered through that cast.
 */
public class BannerAdLoader implements AdLoader<BannerAd> {

    @Override
    public void load(Context context, AdRequest req, AdLoadCallback<BannerAd> callback) {
        Handler handler = AdUtils.getMainHandler();
        // postAtFrontOfQueue makes the task run ahead of main-thread messages already waiting.
        handler.postAtFrontOfQueue(new BannerLoadTask(this, callback, req));
    }

    /**
     * Converts the checked IllegalAccessException from the BannerAd constructor into an undeclared
     * throw, so the SDK listener that calls this need not declare it.
     */
    public final BannerAd createBannerAd(UnifiedBannerView bannerView) {
        BannerAd ad = null;
        try {
            ad = new BannerAd(bannerView);
        } catch (IllegalAccessException ies) {
            throw sneakyThrow(ies);
        }
        return ad;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked after type erasure, so the original exception propagates
        // unchanged; the RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }

    private class BannerLoadTask implements Runnable {

        private final AdRequest request;
        private final BannerAdLoader loader;
        private final AdLoadCallback callback;

        public BannerLoadTask(BannerAdLoader l, AdLoadCallback c, AdRequest req) {
            this.loader = l;
            this.callback = c;
            this.request = req;
        }

        @Override
        public void run() {
            Activity activity = AdUtils.getTopActivity();
            // With no top activity, or one that is no longer alive, the task ends with an error
            // and no banner view is created.
            boolean notAlive = (activity == null || !AdUtils.isActivityAlive(activity));

            if (notAlive) {
                // With a null callback the failure is not reported anywhere.
                if (callback != null) {
                    AdException e = new AdException(-1, "activity not alive");
                    ((MediationLoader.LoadCallback) callback).onError(e);
                }
                return;
            }

            BannerHolder h = new BannerHolder();
            // The listener is built before the view exists, so it reads the view from the holder,
            // which is filled right after construction.
            UnifiedBannerView bannerView = new UnifiedBannerView(activity, request.appId, request.posId, new BannerListener2(this, h));
            h.view = bannerView;
            bannerView.setRefresh(0);
            bannerView.loadAD();
        }

        private class BannerListener2 implements UnifiedBannerADListener {

            private BannerLoadTask task;
            private BannerHolder holder;

            public BannerListener2(BannerLoadTask t, BannerHolder h) {
                task = t;
                holder = h;
            }

            @Override
            public void onADReceive() {
                // If the holder has no view when the SDK reports receipt, the load is reported as
                // an error with the message "unknown".
                UnifiedBannerView bannerView = holder.view;

                if (bannerView != null) {
                    List<BannerAd> list = new ArrayList<>(1);
                    BannerAd bd = task.loader.createBannerAd(bannerView);

                    // Storing the wrapper before onSuccess lets later exposure, click and close
                    // events reach its tracker; events arriving while holder.ad is null are
                    // dropped.
                    holder.ad = bd;
                    list.add(bd);
                    ((MediationLoader.LoadCallback) task.callback).onSuccess(list);
                } else {
                    AdException e = new AdException(-1, "unknown");
                    ((MediationLoader.LoadCallback) task.callback).onError(e);
                }
            }

            @Override
            public void onADExposure() {
                BaseAd bd = holder.ad;

                if (bd != null && bd.tracker != null) {
                    bd.tracker.onAdShow();
                }
            }

            @Override
            public void onADClosed() {
                BaseAd bd = holder.ad;

                if (bd != null && bd.tracker != null) {
                    bd.tracker.onAdClose();
                }
            }

            @Override
            public void onADClicked() {
                BaseAd bd = holder.ad;

                if (bd != null && bd.tracker != null) {
                    bd.tracker.onAdClick();
                }
            }

            /**
             * Leaving the application and overlay open or close are not forwarded.
             */
            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }

            @Override
            public void onNoAD(AdError adError) {
                // A null SDK error falls back to the message "unknown".
                String msg = (adError == null) ? "unknown" : adError.getErrorMsg();
                AdException e = new AdException(-1, msg);
                ((MediationLoader.LoadCallback) task.callback).onError(e);
            }

        }

    }

    /**
     * Mutable box shared by one load task and its listener; both fields start null and are set
     * during the load.
     */
    public static class BannerHolder {

        public BannerAd ad;
        public UnifiedBannerView view;

        BannerHolder() {
        }

    }

}

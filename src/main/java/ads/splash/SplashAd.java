/*
 * Loads and shows one splash ad by trying up to three plan candidates in order from a dedicated
 * handler thread. Each candidate's loader is created from the factory registered for its source,
 * started on the main thread and reported through a SplashShowListener. The first loader to become
 * ready is shown and the rest are cancelled. If nothing is ready before a timeout, or every load
 * ends without a ready ad, the caller is told instead. The shared lock and the finished, displayed
 * and cancelled flags decide which outcome reaches the callback.
 */
package ads.splash;

import android.app.Activity;
import android.os.HandlerThread;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adkit.core.ads.AdLoader;
import com.adkit.core.ads.api.AdCallback2;
import com.adkit.core.ads.api.SplashAdLoader;
import com.adkit.core.ads.api.SplashLoaderFactory;
import com.adkit.core.ads.listener.AppDownloadListener;
import app.ad.mediation.AdRequest;
import app.ad.mediation.BaseAd;
import app.ad.mediation.MediationRequest;
import com.adkit.core.ads.plan.AdPlan;
import com.adkit.core.ads.plan.AdPlanItem;
import app.ad.view.FrameLayoutPool;
import app.core.DebugLog;
import app.core.DeviceInfoWrapper;
import app.core.WeakHandler;
import ad.gdt.adapter.ReportHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SplashAd implements AdLoader, WeakHandler.MessageListener {

    /**
     * The timeout is this value times the candidate count; it matches the 1500 ms permit wait in
     * requestAds.
     */
    private static final long AD_LOAD_INTERVAL = 1500;
    public WeakHandler handler;
    public List<AdPlanItem> candidates;
    public Object lock = new Object();
    /**
     * Set true by onAdReady, by the timeout and by the no-ad report respectively, and checked
     * under lock before each outcome is reported.
     */
    public boolean finished = false;
    public boolean displayed = false;
    public boolean cancelled = false;
    public String placementId;
    public AdPlan adPlan;
    public Activity activity;
    public BatchState batch;
    public FrameLayoutPool splashView;
    public MediationRequest request;
    public AdCallback2 adListener;

    public SplashAd(String placementId) {
        this.placementId = placementId;
        // Plan type 3 is requested for the placement; a null or invalid plan makes loadAd report
        // no ad.
        adPlan = AdManager.instance.eventTracker.getPlan(placementId, 3, null);
    }

    @Override
    public void loadAd(Activity activity, ViewGroup viewGroup, MediationRequest mediationRequest, AdCallback2 adCallback2) {
        // For a missing or invalid plan, no ad is reported on the main thread and no view is added. With a
        // null callback nothing happens.
        if (adPlan == null || !adPlan.isValid()) {
            if (adCallback2 != null) {
                DeviceInfoWrapper.instance.getMainHandler().post(new CallbackRunnable(this, adCallback2));
                return;
            }
            return;
        }
        this.activity = activity;
        this.request = mediationRequest;
        adListener = adCallback2;
        splashView = new FrameLayoutPool(activity);
        // The pool view fills the container; each loader gets its own frame from it, and onAdReady
        // hides all but the winner's.
        viewGroup.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        List<AdPlanItem> items = adPlan.getItems();
        // Only the first three plan items are tried, so five items give items 0 to 2; a shorter
        // list is used as is.
        if (items.size() > 3) {
            candidates = new ArrayList<>(items.subList(0, 3));
        } else {
            candidates = items;
        }
        // Loading is driven from this thread, whose looper also carries the timeout message until
        // stopHandlerThread quits it.
        HandlerThread handlerThread = new HandlerThread("splash-load-ad", -20);
        handlerThread.start();
        handler = new WeakHandler(handlerThread.getLooper(), this);
        handler.sendEmptyMessage(1);
    }

    // Message 1 starts loading the candidates, message 9 is the load timeout.
    @Override
    public void onMessage(Message message) {
        int what = message.what;
        if (what == 1) {
            // Three candidates give 3 × 1500 = 4500 ms and one gives 1500 ms. The timeout is sent
            // before requestAds, which can block on the permit.
            handler.sendEmptyMessageDelayed(9, candidates.size() * AD_LOAD_INTERVAL);
            requestAds(request, candidates);
        } else if (what == 9) {
            synchronized (lock) {
                if (finished) {
                    return;
                }
                // displayed marks that the timeout won: a later onAdReady then cancels its loader
                // and returns false, and onLoadEnd no longer reports no ad. Skipped when no ad was
                // already reported.
                if (!cancelled) {
                    displayed = true;
                    adListener.onTimeout();
                    stopHandlerThread();
                }
            }
        }
    }

    public final void requestAds(MediationRequest mediationRequest, List<AdPlanItem> list) {
        batch = new BatchState();
        for (int i = 0; i < list.size(); i++) {
            AdPlanItem adPlanItem = list.get(i);
            SplashLoaderFactory factory = AdManager.instance.splashFactories.adsBySlot.get(adPlanItem.sourceId);
            SplashAdLoader loader = null;
            // Candidates with no registered factory, or whose factory returns null, are skipped
            // without a request or report.
            if (factory != null) {
                loader = factory.create();
            }
            if (loader != null) {
                try {
                    // The single permit lets the first loader start at once. Each later one waits
                    // until onAdReady releases it or 1500 ms pass, then starts either way, so
                    // loads are staggered.
                    this.batch.loadPermits.tryAcquire(1500L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException unused) {
                }
                this.batch.requestCount.incrementAndGet();
                // Once an ad is ready the batch is stopped and no further loaders are started.
                synchronized (this.lock) {
                    if (this.batch.stopped) {
                        return;
                    }
                    this.batch.pendingAds.add(loader);
                }
                AdRequest request = new AdRequest();
                long currentTimeMillis = System.currentTimeMillis();
                request.osVersion = DeviceInfoWrapper.instance.getOsVersion();
                request.adId = adPlanItem.adId;
                request.sourceName = adPlanItem.sourceName;
                request.sourceType = adPlanItem.sourceType;
                request.adType = adPlanItem.adType;
                request.level = adPlanItem.level;
                request.slotId = mediationRequest.slotId;
                request.requestTime = currentTimeMillis;
                // index is the 1-based position in candidates.
                request.index = i + 1;
                request.placementId = placementId;
                request.sourceId = adPlanItem.sourceId;
                request.appId = adPlanItem.appId;
                request.codeId = adPlanItem.codeId;
                request.posId = adPlanItem.codeId;
                // The basic report goes out before the load starts; onLoadFailed or onLoadSuccess
                // later sends the detailed one for the same request.
                ReportHelper.reportBasicEvent(request);
                DebugLog.debug("xm", "launch splash request platform=" + request.sourceName + "   batch=" + request.osVersion);
                FrameLayout frameLayout = this.splashView.acquire();
                SplashShowListener splashShowListener = this.new SplashShowListener(request, loader);
                SplashAdLoader adLoader = loader;
                // load runs on the main thread, ahead of queued messages, with a frame taken from
                // the pool for this loader.
                DeviceInfoWrapper.instance.getMainHandler().postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        adLoader.load(SplashAd.this.activity, request, frameLayout, splashShowListener);
                    }
                });
            }
        }
    }

    /**
     * Quitting the looper also drops messages still queued, such as the timeout; any exception is
     * swallowed.
     */
    public final void stopHandlerThread() {
        try {
            this.handler.getLooper().quit();
        } catch (Exception unused) {
        }
    }

    /**
     * Bookkeeping for one pass over the candidates, rebuilt on each requestAds call.
     */
    public class BatchState {
        public int completedCount;
        public AtomicInteger requestCount;
        public boolean stopped;
        public Semaphore loadPermits;
        public List<SplashAdLoader> pendingAds;

        public BatchState() {
            this.stopped = false;
            this.requestCount = new AtomicInteger(0);
            this.loadPermits = new Semaphore(1);
            this.pendingAds = new ArrayList(3);
        }
    }

    public class SplashShowListener {
        public final SplashAd splashAd = SplashAd.this;
        public BaseAd adMaterial;
        public AdRequest request;
        public SplashAdLoader ad;

        public SplashShowListener(AdRequest adRequest, SplashAdLoader splashAdLoader) {
            request = adRequest;
            ad = splashAdLoader;
        }

        public void onLoadFailed(int code, String message) {
            request.loadEndTime = System.currentTimeMillis();
            request.status = 0;
            request.errorCode = code;
            request.errorMessage = message;
            ReportHelper.reportDetailedEvent(request);
            DebugLog.debug("xm", "finish splash request platform=" + request.sourceName + "   batch=" + request.osVersion + "   code=" + code + "   message=" + message);
        }

        public void onLoadEnd() {
            // No ad is reported only once onLoadEnd has run as many times as there are candidates,
            // while no ad is ready and the timeout has not fired; displayed is checked again under
            // lock.
            BatchState state = batch;
            state.completedCount++;
            if (!state.stopped && state.completedCount == candidates.size()) {
                if (!displayed) {
                    synchronized (lock) {
                        if (!displayed) {
                            cancelled = true;
                            adListener.onNoAd();
                            stopHandlerThread();
                        }
                    }
                }
            }
        }

        /**
         * Closing or clicking ends the session by quitting the load thread.
         */
        public void onAdClosed() {
            adListener.onAdClosed();
            stopHandlerThread();
        }

        public void onLoadSuccess() {
            request.loadEndTime = System.currentTimeMillis();
            request.status = 1;
            request.itemCount = 1;
            ReportHelper.reportDetailedEvent(request);
            DebugLog.debug("xm", "finish splash request platform=" + request.sourceName + "   batch=" + request.osVersion + "   success");
        }

        public void onAdClicked() {
            ReportHelper.reportAdClicked(adMaterial);
            adListener.onAdClicked();
            stopHandlerThread();
        }

        // Shows this loader's ad unless the timeout already fired; every other pending loader is cancelled.
        public boolean onAdReady(ViewGroup viewGroup, BaseAd baseAd) {
            boolean shown;
            synchronized (lock) {
                boolean wasDisplayed = displayed;
                finished = true;
                // Together with finished, removing message 9 keeps the timeout from firing once an
                // ad is ready.
                handler.removeMessages(9);
                batch.stopped = true;
                for (int i = 0; i < batch.pendingAds.size(); i++) {
                    SplashAdLoader loader = batch.pendingAds.get(i);
                    if (ad == loader) {
                        // If the timeout already fired, even this loader is cancelled and
                        // hideOthers gets null instead of its view.
                        if (wasDisplayed) {
                            loader.cancel();
                            splashView.hideOthers(null);
                        } else {
                            splashView.hideOthers(viewGroup);
                            adMaterial = baseAd;
                            // Links the ad to the AdRequest of this load before it is reported
                            // shown.
                            adMaterial.source = request;
                            ReportHelper.reportAdShown(adMaterial);
                        }
                    } else {
                        loader.cancel();
                    }
                }
                if (!wasDisplayed) {
                    if (baseAd.isDownloadable()) {
                        baseAd.addListener(new AppDownloadListener(baseAd));
                    }
                    adListener.onAdShown();
                }
                // Releasing the permit unblocks a requestAds still waiting in tryAcquire, which
                // then sees stopped under lock and returns.
                batch.loadPermits.release();
                // False when the timeout had already fired, true when this call showed the ad.
                shown = !wasDisplayed;
            }
            return shown;
        }

        public void onTick(long millis) {
        }

    }
}

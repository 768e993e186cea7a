/*
 * Runs one ad slot's waterfall. roll first tries to hand out an unshown pooled ad; then, unless
 * the pool reports ready, it throttles, checks the plan and queues a MediationRollTask that calls
 * loadAll. loadAll starts plan items in order, pacing them with a one-permit semaphore that
 * LoadCallback releases once every started load has failed. A stop flag, remaining, flips from 0
 * to 1 on timeout. One AtomicBoolean per roll, responded, lets at most one outcome posted from
 * this file reach the listener, always through handler.
 */
package app.ad.mediation;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.activity.ActivityTracker;
import app.ad.mediation.AdInfo;
import app.ad.api.AdLoadCallback;
import com.adkit.core.ads.api.AdLoadCallback2;
import app.ad.api.AdLoader;
import app.ad.api.AdSource;
import com.adkit.core.ads.listener.AppDownloadListener;
import com.adkit.core.ads.plan.AdPlan;
import com.adkit.core.ads.plan.AdPlanItem;
import ads.splash.AdManager;
import app.core.DeviceInfoWrapper;
import ad.gdt.adapter.ReportHelper;

public class MediationLoader<T extends AdInfo> implements AdSource<T> {

    public Handler handler;
    public int adType;
    public String slotId;
    public AdPool<T> adPool;
    public AdPlan cachedAd;
    public long lastRollTime;

    public MediationLoader(String slotId, int adType) {
        this.slotId = slotId;
        this.adType = adType;
        // Type 5 gets an ActivityAwareAdPool and every other type a plain AdPool, both built with
        // 4.
        adPool = adType == 5 ?
                new ActivityAwareAdPool<>(4) :
                new AdPool<>(4);
        handler = DeviceInfoWrapper.instance.getMainHandler();
    }

    /**
     * skipUnready keeps the roll going to refill the pool after a pooled ad was handed out; an
     * expired ad that poll returns is never delivered.
     */
    public void roll(boolean skipUnready, boolean allowExpired, MediationRequest request, AdLoadCallback2<T> listener) {

        // The resolved plan is kept so the next roll passes it back in; a missing or invalid plan
        // ends the roll before the pool is touched.
        cachedAd = ReportHelper.resolvePlan(slotId, adType, cachedAd);
        if (cachedAd == null || !cachedAd.isValid()) {
            if (listener != null) {
                handler.post(new ConfigOffTask(this, listener));
            }
            return;
        }

        AdInfo adInfo = adPool.poll(allowExpired);
        AtomicBoolean responded = new AtomicBoolean(false);

        // hand out a pooled ad that is not expired and has not been handed out yet
        if (adInfo != null && !adInfo.isExpired()) {
            BaseAd ad = (BaseAd) adInfo;
            // The shown flag stops the same pooled ad from being delivered twice; an ad already
            // shown is passed over as if nothing was found.
            if (!ad.isShown()) {
                ad.shown = true;
                if (listener != null) {
                    handler.post(new AdReadyTask(this, listener, adInfo));
                }
                responded.set(true);
            }
        }

        // stop if the pool is ready, or an ad was already handed out and skipUnready is not set
        if (adPool.isReady() || (responded.get() && !skipUnready)) {
            return;
        }

        long current = SystemClock.uptimeMillis();
        // Rolls within 500 ms of the last unthrottled roll are limited: with lastRollTime 1000, a
        // roll at 1400 is limited and one at 1501 proceeds. A limited roll that already delivered
        // an ad does nothing more.
        boolean frequencyLimit = current - lastRollTime <= 500;
        if (frequencyLimit && !responded.get()) {
            if (listener != null) {
                handler.post(new FrequencyLimitReporter(this, listener));
            }
            responded.set(true);
        } else if (!frequencyLimit) {

            // Only unthrottled rolls move the window, so repeated limited calls cannot keep
            // pushing it forward.
            lastRollTime = current;
            List<AdPlanItem> rollItems =  cachedAd.getItems();
            boolean requestEmpty = rollItems.isEmpty();

            if (requestEmpty && !responded.get()) {
                if (listener != null) {
                    handler.post(new EmptyConfigReporter(this, listener));
                }
                responded.set(true);
            } else if (!requestEmpty) {
                // Only the first plan item's adType is compared with this loader's type.
                AdPlanItem item = rollItems.get(0);
                if (adType != item.adType) {
                    // 配置中的广告类型与当前加载器的广告类型不匹配，终止流程并回调错误
                    if (listener != null && !responded.get()) {
                        handler.post(new ErrorCode8Reporter(this, listener));
                    }
                    responded.set(true);
                } else {
                    // The same responded flag goes with the task, so load outcomes respect what
                    // this roll already reported.
                    DeviceInfoWrapper.instance.handleEvent(new MediationRollTask(this, rollItems, responded, request, listener));
                }
            }
        }
    }

    /**
     * Blocks between items on the semaphore, so the thread running this waits up to one per-item
     * timeout per item, plus a closing 1500 ms outside smart mode.
     */
    public final void loadAll(List<AdPlanItem> rollItems, AtomicBoolean responded,
                         MediationRequest request, AdLoadCallback2<T> listener) {

        // Stays 0 while loading; whichever timeout wins compareAndSet sets it to 1, and no further
        // item starts after that.
        AtomicInteger remaining = new AtomicInteger(0);
        // Counts items started minus items failed; LoadCallback.onError releases the semaphore
        // when it reaches 0.
        AtomicInteger loadIndex = new AtomicInteger(0);
        // The single permit lets the first item start at once; each later item waits for a release
        // or its timeout and starts either way.
        Semaphore semaphore = new Semaphore(1);

        // loadMode 2 gives 3000 ms per-item waits plus a whole-roll deadline instead of 1000 ms
        // waits and a closing wait.
        boolean smartMode = request.loadMode == 2;
        long timeoutInMillis = 1000;

        if (smartMode) {
            timeoutInMillis = 3000;
            // Deadline is 3500 ms per item, capped at 8000 from three items: 1 item gives 3500, 2
            // give 7000, 5 give 8000.
            long totalTimeout = rollItems.size() >= 3 ? 8000 : rollItems.size() * 3500L;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean timeout = remaining.compareAndSet(0, 1);
                    if (timeout && responded.compareAndSet(false, true)) {
                        postTimeout(listener);
                    }
                }
            }, totalTimeout);
        }

        for (int index = 0, i = 0, size = rollItems.size(); i < size; i++) {
            AdPlanItem rollItem = rollItems.get(i);
            try {
                semaphore.tryAcquire(timeoutInMillis, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ignored) {
            }
            loadIndex.incrementAndGet();
            // A deadline that fired during the wait stops the waterfall before another source is
            // requested.
            if (remaining.get() == 1) {
                return;
            }

            AdRequest adRequest = new AdRequest();
            adRequest.osVersion = DeviceInfoWrapper.instance.getOsVersion();
            adRequest.adId = rollItem.adId;
            adRequest.placementId = rollItem.placementId;
            adRequest.sourceId = rollItem.sourceId;
            adRequest.sourceName = rollItem.sourceName;
            adRequest.appId = rollItem.appId;
            adRequest.codeId = rollItem.codeId;
            adRequest.posId = rollItem.codeId;
            adRequest.mediationSlotId = request.slotId;
            adRequest.requestTime = System.currentTimeMillis();
            // index is the item's 1-based position in the plan.
            adRequest.index = ++index;
            adRequest.slotId = slotId;
            adRequest.sourceType = rollItem.sourceType;
            adRequest.adType = rollItem.adType;
            adRequest.level = rollItem.level;
            adRequest.packageType = request.packageType;
            adRequest.packageVersion = request.packageVersion;
            adRequest.gameType = TextUtils.isEmpty("gametype") ? null : request.extras.get("gametype");
            // visibleFlag is "1" only when ActivityTracker.visibleCount exceeds 1.
            adRequest.visibleFlag = ActivityTracker.visibleCount > 1 ? "1" : "0";
            adRequest.category = request.category;
            // vivoStyle is true only when the vivostyle extra equals "1"; an absent entry gives
            // false.
            adRequest.vivoStyle = "1".equals(TextUtils.isEmpty("vivostyle") ? null : request.extras.get("vivostyle"));

            ReportHelper.reportBasicEvent(adRequest);

            // The clamped value keys the loader registry; an unregistered key falls back to
            // EmptySourceErrorHandler, so the item still gets a load call.
            int type = DeviceInfoWrapper.instance.clampValue(rollItem.sourceType, rollItem.adType, rollItem.level);
            AdLoader loader = AdManager.instance.feedFactories.loaders.get(type);
            if (loader == null) {
                loader = new EmptySourceErrorHandler();
            }
            AdLoadCallback<T> callback = new LoadCallback<>(adRequest, remaining, loadIndex, semaphore, responded, listener, adPool, this.handler);
            loader.load(DeviceInfoWrapper.instance.getContext(), adRequest, callback);
        }

        if (!smartMode) {
            try {
                semaphore.tryAcquire(1500, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ignored) {
            }
            // After the closing wait, marks the roll stopped and posts a timeout unless a stop or
            // a response already happened.
            boolean timeout = remaining.compareAndSet(0, 1);
            if (timeout && responded.compareAndSet(false, true)) {
                if (listener != null) {
                    handler.post(new TimeoutTask(this, listener));
                }
            }
        }
    }

    public final void postTimeout(AdLoadCallback2<T> listener) {
        if (listener == null) {
            return;
        }
        handler.post(new TimeoutTask(this, listener));
    }

    /**
     * Per-item callback that reports one item's outcome; it shares the roll's counters, semaphore,
     * responded flag and pool with loadAll.
     */
    public static class LoadCallback<T extends AdInfo> implements AdLoadCallback<T> {

        public final AdRequest request;
        public final AtomicInteger remaining;
        public final AtomicInteger loadIndex;
        public final Semaphore semaphore;
        public final AtomicBoolean responded;
        public final AdLoadCallback2<T> listener;
        public final AdPool<T> adPool;
        public final Handler handler;

        public LoadCallback(AdRequest request, AtomicInteger remaining, AtomicInteger loadIndex,
                     Semaphore semaphore, AtomicBoolean responded,
                     AdLoadCallback2<T> listener, AdPool<T> adPool, Handler handler) {

            this.request = request;
            this.remaining = remaining;
            this.loadIndex = loadIndex;
            this.semaphore = semaphore;
            this.responded = responded;
            this.listener = listener;
            this.adPool = adPool;
            this.handler = handler;
        }

        public void onSuccess(List<T> adList) {

            // A null or empty list goes through onError with code 6, so it also counts down
            // loadIndex.
            if (adList == null || adList.isEmpty()) {
                onError(new AdException(6, "callback empty"));
                return;
            }

            request.loadEndTime = System.currentTimeMillis();
            request.itemCount = adList.size();

            ReportHelper.reportDetailedEvent(request);

            // Each ad is stamped with the AdRequest it came from, and downloadable ones get an
            // AppDownloadListener.
            for (AdInfo adItem : adList) {
                BaseAd adInfo = (BaseAd) adItem;
                adInfo.source = request;
                if (adInfo.isDownloadable()) {
                    adInfo.addListener(new AppDownloadListener(adInfo));
                }
            }

            Runnable task = new AdDispatchTask(this, adList);

            // Success leaves loadIndex and the semaphore alone, so the next item still waits its
            // full per-item timeout; dispatch goes ahead of other queued handler work.
            handler.postAtFrontOfQueue(task);
        }

        public void onError(AdException error) {

            // Example: item 1 started makes loadIndex 1; its failure drops it to 0 and releases
            // the permit, so item 2 starts without waiting. If item 2 had already started, the
            // count only falls to 1 and nothing is released.
            if (loadIndex.decrementAndGet() == 0) {
                semaphore.release();
            }
            request.loadEndTime = System.currentTimeMillis();
            request.itemCount = 0;
            request.errorCode = error.errorCode;
            request.errorMessage = error.getMessage();

            ReportHelper.reportDetailedEvent(request);
        }
    }
}

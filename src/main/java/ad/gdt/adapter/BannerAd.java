/*
 * Wraps a loaded GDT UnifiedBannerView as the mediation layer's banner ad. The superclass receives
 * a report built from the view's creative JSON before the view is stored. show remembers the
 * activity weakly and hands the view to the inherited showBanner. dismiss uses that remembered
 * activity to remove the banner only while the activity is alive, then destroys the view. Without
 * an earlier show, dismiss only destroys the view.
 */
package ad.gdt.adapter;

import android.app.Activity;

import app.core.AdUtils;
import app.ad.mediation.BannerAdWrapper;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerAd extends BannerAdWrapper {

    public UnifiedBannerView bannerView;
    /**
     * Set only by show and held weakly, so a finished activity can still be collected; dismiss
     * skips removal when this is null or its referent is cleared.
     */
    public WeakReference<Activity> activityRef;

    public BannerAd(UnifiedBannerView bannerView) throws IllegalAccessException {
        // The report is computed inside the super call, so it is built from the argument before
        // this.bannerView is assigned; buildReportItem catches its own exceptions, so a bad chain
        // yields a sparse report rather than a failed construction.
        super(buildReportItem(bannerView));
        this.bannerView = bannerView;
    }

    // Walks the SDK's private fields by reflection to reach the raw creative JSON.
    private static ReportItem buildReportItem(UnifiedBannerView bannerView) {
        ReportItem report = new ReportItem();
        try {
            // Each Field is resolved once and kept in FieldCache statics; later banners reuse the
            // cached Field on whatever object their chain reaches, so the chain is fixed by the
            // first banner built.
            if (FieldCache.cachedFieldA == null) {
                FieldCache.cachedFieldA = FieldCache.findDeclaredField(bannerView, "a");
                FieldCache.cachedFieldA.setAccessible(true);
            }
            // Each get() result is the receiver for the next lookup. A null link, a missing field
            // or a failed cast lands in the catch, and the report keeps whatever was set before
            // the failure.
            Object aObj = FieldCache.cachedFieldA.get(bannerView);

            if (FieldCache.cachedFieldB == null) {
                FieldCache.cachedFieldB = FieldCache.findDeclaredField(aObj, "b");
                FieldCache.cachedFieldB.setAccessible(true);
            }
            Object bObj = FieldCache.cachedFieldB.get(aObj);

            if (FieldCache.cachedFieldC == null) {
                FieldCache.cachedFieldC = FieldCache.findDeclaredField(bObj, "e");
                FieldCache.cachedFieldC.setAccessible(true);
            }
            Object cObj = FieldCache.cachedFieldC.get(bObj);

            if (FieldCache.cachedFieldD == null) {
                FieldCache.cachedFieldD = FieldCache.findDeclaredField(cObj, "b");
                FieldCache.cachedFieldD.setAccessible(true);
            }
            Object dObj = FieldCache.cachedFieldD.get(cObj);

            if (FieldCache.cachedFieldE == null) {
                FieldCache.cachedFieldE = FieldCache.findDeclaredField(dObj, "d");
                FieldCache.cachedFieldE.setAccessible(true);
            }
            Object eObj = FieldCache.cachedFieldE.get(dObj);

            if (FieldCache.cachedFieldF == null) {
                FieldCache.cachedFieldF = FieldCache.findDeclaredField(eObj, "a");
                FieldCache.cachedFieldF.setAccessible(true);
            }
            Object fObj = FieldCache.cachedFieldF.get(eObj);

            if (FieldCache.cachedFieldG == null) {
                FieldCache.cachedFieldG = FieldCache.findDeclaredField(fObj, "o");
                FieldCache.cachedFieldG.setAccessible(true);
            }
            JSONObject json = (JSONObject) FieldCache.cachedFieldG.get(fObj);

            // The single image URL is stored as a one-element JSON array string, e.g. x.jpg
            // becomes ["x.jpg"].
            String img = json.optString("img");
            if (img != null) {
                JSONArray arr = new JSONArray();
                arr.put(img);
                report.imageUrl = arr.toString();
            }

            String img2 = json.optString("img2");
            String video = json.optString("video");

            // optString gives an empty string for an absent key, so missing creative fields show
            // up as empty strings.
            report.videoUrl = video;
            report.iconUrl = img2;

            String txt = json.optString("txt");
            String desc = json.optString("desc");
            String rl = json.optString("rl");
            String id = json.optString("edid");
            String endcard = json.optString("endcard");

            report.title = txt;
            report.desc = desc;
            report.url = rl;
            report.id = id;
            report.sourceUrl = endcard;
            // Every banner report uses image mode 1.
            report.imageMode = 1;
            JSONObject jobj = json.optJSONObject("ext");

            // App name, package and package URL are filled only when an ext object is present;
            // otherwise they keep ReportItem's defaults.
            if (jobj != null) {
                String appName = jobj.optString("appname");
                String pkg = jobj.optString("packagename");
                String pkgurl = jobj.optString("pkgurl");

                report.appName = appName;
                report.packageName = pkg;
                report.extraText = pkgurl;
            }

        } catch (Exception e) {
        }

        // Returned even after a caught failure, so the constructor always gets a report object.
        return report;
    }

    @Override
    public void dismiss() {
        // Any exception from the removal step is swallowed so that destroy below still runs.
        try {
            if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null && AdUtils.isActivityAlive(activity)) {
                    dismissBanner(activity);
                }
            }
        } catch (Exception e) {

        }

        // Runs on every dismiss, whether or not the banner was removed from an activity.
        bannerView.destroy();
    }

    @Override
    public void show(Activity activity) {
        // Replaces any earlier activity, so dismiss acts on the one from the most recent show.
        activityRef = new WeakReference<>(activity);
        showBanner(activity, bannerView);
    }

}

/*
 * Banner channel that passes each request to a mediation SDK and shows the ad as soon as it loads,
 * with no cache and no use of BannerManager. loadAd builds a MediationRequest from the slot id and
 * the screen size. Its callback stores the delivered ad in pendingAd, shows it on the main
 * activity and reports the show. Load errors are only logged, and the channel number is always 0.
 */
package app.banner.platform;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.adkit.core.ads.AdSdk;
import com.adkit.core.ads.api.AdLoadCallback2;
import app.ad.mediation.AdException;
import app.ad.mediation.BannerAd;
import app.ad.mediation.MediationRequest;
import app.banner.AbstractBanner;

import com.dortetix.h5game.MainActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class XyzBanner extends AbstractBanner {
    public static String logTag = "";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last ad delivered by the SDK, kept even when showing it failed; destroy dismisses it but
     * does not clear the field.
     */
    public BannerAd pendingAd;

    public XyzBanner() {
        super(0);
    }

    public void loadAd(String placementId) {
        if (!PatchProxy.proxy(new Object[]{placementId}, this, changeQuickRedirect, false, 1058, new Class[]{String.class}, Void.TYPE).isSupported) {
            DisplayMetrics displayMetrics = MainActivity.instance.getResources().getDisplayMetrics();
            MediationRequest request = new MediationRequest();
            request.slotId = placementId;
            // The request's packageType and packageVersion fields carry the screen width and
            // height in pixels, for example 1080 and 2340.
            request.packageType = displayMetrics.widthPixels;
            request.packageVersion = displayMetrics.heightPixels;
            AdSdk.service.loadRewardAd(placementId, request, new AdLoadCallback2<BannerAd>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onLoaded(BannerAd ad) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 1060, new Class[]{BannerAd.class}, Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean)result.result;
                    } else {
                        XyzBanner.this.pendingAd = ad;

                        // A failing show is only logged; it is not reported and the load returns false.
                        try {
                            XyzBanner.this.pendingAd.show((Activity) MainActivity.instance);
                        } catch (Exception e) {
                            Log.e("XYZSdk", e.getMessage());
                            return false;
                        }

                        // Reached only when show did not throw, so a show is reported once per
                        // successful display and the callback returns true.
                        XyzBanner.this.reportShow();
                        return true;
                    }
                }

                @Override
                public void onError(AdException error) {
                    if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 1061, new Class[]{AdException.class}, Void.TYPE).isSupported) {
                        // Load errors reach neither the page nor reportError; only the log records
                        // them.
                        Log.e("XYZSdk", error.getMessage());
                    }
                }
            });
        }
    }

    public void destroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1059, new Class[0], Void.TYPE).isSupported) {
            if (this.pendingAd != null) {
                this.pendingAd.dismiss();
            }

        }
    }
}

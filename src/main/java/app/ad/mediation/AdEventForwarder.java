/*
 * Reports an AdInfo's impressions and clicks through ReportHelper, then passes each interaction
 * event on to an optional delegate.
 */
package app.ad.mediation;

import app.ad.api.AdInteractionListener;
import ad.gdt.adapter.ReportHelper;

public class AdEventForwarder implements AdInteractionListener {

    /**
     * Limits the impression report to the first onAdShow; later shows still reach the delegate.
     */
    public boolean impressionSent = false;
    public AdInfo ad;
    public AdInteractionListener delegate;

    public AdEventForwarder(AdInfo adItem) {
        ad = adItem;
    }

    @Override
    public void onAdShow() {
        if (!impressionSent) {
            impressionSent = true;
            ReportHelper.reportImageEvent(ad);
        }
        if (delegate != null) {
            delegate.onAdShow();
        }
    }

    @Override
    public void onAdClick() {
        // Unlike impressions, every click is reported, repeats included.
        ReportHelper.reportImageEventWithCount(ad);
        if (delegate != null) {
            delegate.onAdClick();
        }
    }

    @Override
    public void onAdClose() {
        if (delegate != null) {
            delegate.onAdClose();
        }
    }

    @Override
    public void onAdComplete() {
        if (delegate != null) {
            delegate.onAdComplete();
        }
    }
}

/*
 * Wraps a dialog-style SDK ad for mediation. The constructor copies the SDK material into a
 * NativeAdInfo. show then displays the ad as an InterstitialDialog on the given activity, or hands
 * it to the SDK's main handler.
 */
package ad.nativeui;

import android.app.Activity;
import android.app.Dialog;

import app.ad.api.AdCallback;
import app.ad.mediation.BaseNativeAdWrapper;
import ad.kit.sdk.AdHolder;
import ad.kit.sdk.AdImage;
import app.dialog.InterstitialDialog;
import ad.kit.sdk.impl.AdData;
import ad.kit.sdk.impl.DialogAdData;
import ad.kit.sdk.impl.DialogShowRunnable;
import ad.kit.sdk.model.AdMaterial;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;

public class DialogAdWrapper extends BaseNativeAdWrapper {

    public AdHolder ad;

    public DialogAdWrapper(AdHolder ad) {
        super(createInfo(ad));
        this.ad = ad;
    }

    /**
     * Copying is best-effort: any exception is swallowed and the partly filled info is returned.
     * If the first cast to AdData fails, every field stays null and imageMode stays 0.
     */
    private static NativeAdInfo createInfo(AdHolder ad) {
        NativeAdInfo info = new NativeAdInfo();
        try {
            AdMaterial material = ((AdData) ad).material;
            int itemType = material.getItemType();
            if (itemType == 3) {
                info.imageMode = 2;
            } else {
                info.imageMode = 1;
            }
            info.title = material.getTitle();
            info.desc = material.getDescription();
            List<AdImage> images = ((AdData) ad).getImages();
            // Image URLs keep their order in a JSON array string, so two images give ["u1","u2"];
            // a null or empty list leaves imageUrl null.
            if (images != null && !images.isEmpty()) {
                JSONArray array = new JSONArray();
                for (AdImage image : images) {
                    array.put(image.url);
                }
                info.imageUrl = array.toString();
            }
            info.iconUrl = material.getIconUrl();
            info.summary = material.getSummary();
            info.adId = material.getId();
            // Extra info is kept only for download ads; all others get null.
            info.extraInfo = material.isDownloadAd() ? material.getExtraInfo() : null;
            info.appName = material.getAppName();
            info.packageName = material.getPackageName();
        } catch (Exception ignored) {
        }
        return info;
    }

    @Override
    public boolean isDownloadable() {
        return false;
    }

    @Override
    public void show(Activity activity, AdCallback callback) {
        AdHolder handler = this.ad;
        AdHolder.DialogListener dialogListener = new AdHolder.DialogListener() {
            public void onDismiss() {
            }
        };
        DialogAdData data = (DialogAdData) handler;
        // When the controller rejects the activity, no dialog is built here; a DialogShowRunnable
        // is posted to the main handler instead.
        if (!data.controller.isActivityValid(activity)) {
            data.controller.getMainHandler().post(new DialogShowRunnable(data, dialogListener));
            return;
        }

        Dialog dialog = new InterstitialDialog(activity, data, dialogListener);
        WeakReference<Dialog> wr = new WeakReference<>(dialog);
        dialog.show();
    }
}

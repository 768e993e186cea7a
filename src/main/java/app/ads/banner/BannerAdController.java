/*
 * Shows a native ad from the mediation SDK as a banner card over the game. show asks the SDK for a
 * native ad, and the load callback builds a density-scaled 300 by 200 card from the ad's
 * description, first image and optional source logo. The callback registers the card's click
 * views, centres it horizontally near the top or bottom edge, and hands it to BannerHost. The
 * settings passed to show are copied into fields inherited from BannerAdBase. Load failures are
 * logged and passed to the inherited onError.
 */
package app.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.game.ad.AdHost;
import app.game.ad.core.banner.BannerAdBase;
import app.game.ad.core.banner.BannerHost;
import app.mediation.base.data.AdData;
import app.mediation.base.material.AdMaterial;
import app.mediation.sdk.api.MediationSdk;
import app.mediation.sdk.api.callback.AdLoadCallback;
import app.ad.mediation.AdException;
import app.ad.mediation.ImageInfo;
import app.ad.mediation.MediationRequest;
import app.ad.mediation.NativeAd;
import ad.nativeui.NativeAdWrapper;

import com.bumptech.glide.Glide;
import com.dortetix.h5game.MainActivity;
import com.dortetix.h5game.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class BannerAdController extends BannerAdBase {
    /**
     * Patch hook checked at the start of each method. When PatchProxy.proxy reports the call as
     * supported, the patch has handled it and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String adId;

    public BannerAdController() {
        super(0);
    }

    /**
     * fixPos is a fraction of the screen height, measured from the edge named by fixEdge:
     * "bottom", or the top for any other value. detectActivity removes the edge margin and skips
     * adjustView. limitSeconds is only stored here.
     */
    @Override
    public void show(String codeId, float fixPos, String fixEdge, boolean detectActivity, int limitSeconds) {
        if (PatchProxy.proxy(new Object[]{codeId, new Float(fixPos), fixEdge, new Byte(detectActivity ? (byte) 1 : (byte) 0), new Integer(limitSeconds)}, this, changeQuickRedirect, false, 1109, new Class[]{String.class, Float.TYPE, String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The banner host must be set up before any banner can be shown
        if (!BannerHost.ready) {
            // When the host is not ready, this call only starts initialization and shows nothing,
            // so the caller has to call show again once BannerHost.ready is true.
            BannerHost.init();
            return;
        }
        this.fixPos = fixPos;
        this.fixEdge = fixEdge;
        this.detectActivity = detectActivity;
        this.limitSeconds = limitSeconds;
        // The request carries the full display size in pixels, not the card size used later.
        DisplayMetrics metrics = MainActivity.context.getResources().getDisplayMetrics();
        MediationRequest request = new MediationRequest();
        request.codeId = codeId;
        request.width = metrics.widthPixels;
        request.height = metrics.heightPixels;
        // The ad arrives asynchronously, and all layout work happens in this callback, which reads
        // the parameters captured from this call rather than the stored fields.
        MediationSdk.loader.loadNativeAd(codeId, true, request, new AdLoadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLoaded(final Object obj) {
                boolean result;
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{(NativeAd) obj}, this, changeQuickRedirect, false, 1110, new Class[]{NativeAd.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    result = ((Boolean) proxy.result).booleanValue();
                } else {
                    Context context = MainActivity.context;
                    final Activity activity = (Activity) context;
                    context.getResources().getDisplayMetrics();
                    // The card size is fixed in design units and scaled by AdHost.density, so at
                    // density 3.0 the card is 900 by 600 pixels.
                    int designWidth = 300;
                    float widthUnits = designWidth;
                    float density = AdHost.density;
                    float adWidth = widthUnits * density;
                    int designHeight = 200;
                    float adHeight = designHeight * density;
                    // The layout is inflated with no parent root and then narrowed to the
                    // container view, which is the view that gets positioned and attached.
                    RelativeLayout viewGroup = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.native_ad_card, (ViewGroup) null).findViewById(R.id.native_ad_container);
                    TextView textView = viewGroup.findViewById(R.id.native_ad_desc);
                    final ImageView imageView = viewGroup.findViewById(R.id.native_ad_img);
                    ((TextView) textView).setText(((NativeAd) obj).getDesc());
                    // Only the first entry of the image list is used, and Glide loads it
                    // asynchronously into the image view.
                    Glide.with(imageView.getContext()).load(((ImageInfo) ((NativeAd) obj).getImageList().get(0)).url).into(imageView);
                    String logo = null;
                    // The same ad object is also read as a NativeAdWrapper to reach its material.
                    // The material may be null, which leaves logo null and skips the overlay.
                    AdMaterial adMaterial = ((AdData) ((NativeAdWrapper) obj).data).material;
                    if (adMaterial != null) {
                        logo = adMaterial.getLogoUrl();
                    }
                    // Overlay the ad source logo in the bottom-right corner of the card
                    if (!TextUtils.isEmpty(logo)) {
                        ImageView logoView = new ImageView(activity);
                        // The logo size is in raw pixels and is not scaled by density. With the
                        // 900 by 600 card above, the logo sits at x 822, y 572.
                        logoView.setLayoutParams(new ViewGroup.LayoutParams(78, 28));
                        Glide.with(logoView.getContext()).load(logo).into(logoView);
                        ((ViewGroup) viewGroup).addView(logoView);
                        logoView.setX(adWidth - 78.0f);
                        logoView.setY(adHeight - 28.0f);
                    }
                    // Android rejects adding a view that already has a parent, so the container is
                    // detached from its inflated layout before BannerHost.attach.
                    ViewParent parent = ((View) viewGroup).getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView((View) viewGroup);
                    }
                    // The same list is passed for both list arguments of registerViews, which
                    // makes the image and the description the registered views.
                    List<View> clickViews = new ArrayList<>();
                    clickViews.add(imageView);
                    clickViews.add(textView);
                    ((NativeAd) obj).registerViews(MainActivity.context, viewGroup, clickViews, clickViews, new BannerInteractionListener(this));
                    int screenWidth = AdHost.rootView.getWidth();
                    int screenHeight = AdHost.rootView.getHeight();
                    // Centres the card horizontally in the root view: with a 1080 pixel root and a
                    // 900 pixel card, x is 90.
                    float freeWidth = (float) (screenWidth - adWidth);
                    ((View) viewGroup).setX((float) (0.5f * freeWidth));
                    // This is a 10-unit gap from the chosen edge, 30 pixels at density 3.0, and it
                    // is set to zero when detectActivity is set.
                    float margin = 10.0f * AdHost.density;
                    if (detectActivity) {
                        margin = 0;
                    }
                    // Example with a 2000 pixel root, fixPos 0.1, a 600 pixel card and a 30 pixel
                    // margin: "bottom" gives y = 0.9 × 2000 − 600 − 30 = 1170, and the top branch
                    // gives y = 200 + 30 = 230.
                    if (fixEdge.equals("bottom")) {
                        ((View) viewGroup).setY((float) (1.0f - fixPos) * screenHeight - adHeight - margin);
                    } else {
                        ((View) viewGroup).setY((float) (fixPos) * screenHeight + margin);
                    }
                    // adjustView receives the design size in units plus the density, not pixel
                    // sizes, and it is skipped when detectActivity is set.
                    BannerHost.attach((View) viewGroup);
                    if (!detectActivity) {
                        BannerAdController.this.adjustView((View) viewGroup, (float) designWidth, (float) designHeight, AdHost.density);
                    }
                    result = true;
                }
                return result;
            }

            @Override
            public void onFailed(AdException adException) {
                if (PatchProxy.proxy(new Object[]{adException}, this, changeQuickRedirect, false, 1111, new Class[]{AdException.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Logs the failure under a fixed tag, then passes the same message to the
                // inherited onError.
                Log.e("XYZSdk", adException.getMessage());
                BannerAdController.this.onError(adException.getMessage());
            }
        });
    }

    @Override
    public void destroy() {
    }
}

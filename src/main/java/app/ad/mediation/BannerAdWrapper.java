/*
 * Adapts an api AdInfo to BannerAd. The descriptive getters forward to the wrapped info and return
 * null, or -1 for image mode, when it is absent. showBanner puts the banner view in a FrameLayout
 * added straight to the activity's WindowManager at the bottom centre, and reuses one container
 * per activity. dismissBanner removes that container and its map entry. The static containers map
 * is the only state shared between banner instances.
 */
package app.ad.mediation;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.core.WeakKey;
import app.core.AdUtils;

import com.fenvenex.mediation.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BannerAdWrapper extends BaseAd implements BannerAd {
    /**
     * Shared by all banners; keyed weakly by activity, with the container held weakly as well.
     * Each lookup builds a new WeakKey, so finding an entry depends on WeakKey's equals and
     * hashCode matching on the same activity.
     */
    public static final Map<WeakKey<Activity>, WeakReference<FrameLayout>> containers = new HashMap<>();

    public app.ad.api.AdInfo adInfo;

    public BannerAdWrapper(app.ad.api.AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public String getPlacementId() {
        return adInfo != null ? adInfo.getPlacementId() : null;
    }

    public String getSourceName() {
        return adInfo != null ? adInfo.getSourceName() : null;
    }

    public String getAdId() {
        return adInfo != null ? adInfo.getId() : null;
    }

    public String getAppName() {
        return adInfo != null ? adInfo.getAppName() : null;
    }

    public String getDesc() {
        return adInfo != null ? adInfo.getDesc() : null;
    }

    public String getIconUrl() {
        return adInfo != null ? adInfo.getIconUrl() : null;
    }

    public List<ImageInfo> getImageList() {
        // Banners always report no image list, whatever the wrapped info holds.
        return null;
    }

    public int getImageMode() {
        return adInfo != null ? adInfo.getImageMode() : -1;
    }

    public String getPackageName() {
        return adInfo != null ? adInfo.getPackageName() : null;
    }

    public String getTitle() {
        return adInfo != null ? adInfo.getTitle() : null;
    }

    public String getUrl() {
        return adInfo != null ? adInfo.getUrl() : null;
    }

    public String getVideoUrl() {
        return adInfo != null ? adInfo.getVideoUrl() : null;
    }

    @Override
    public boolean isDownloadable() {
        return false;
    }

    public void showBanner(Activity activity, View banner) {
        // Any exception, such as the window manager refusing the view, is swallowed and the banner
        // simply does not appear.
        try {
            WindowManager.LayoutParams flp = new WindowManager.LayoutParams();
            flp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            flp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            flp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // FLAG_NOT_FOCUSABLE keeps key input going to the activity window behind the banner
            // overlay.
            flp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            flp.format = PixelFormat.TRANSLUCENT;
            // Lifts the overlay 4 dp above the bottom edge, converted to pixels for the activity's
            // display density.
            flp.y = AdUtils.dpToPx(activity, 4.0F);

            FrameLayout container = null;
            WeakKey<Activity> key = new WeakKey<>(activity);
            WeakReference<FrameLayout> wrapper = containers.get(key);
            if (wrapper != null) {
                container = wrapper.get();
            }
            // A new container is built when none is recorded or its weak reference was cleared. It
            // gets 6 dp padding and the banner background drawable, is added to the window, and is
            // recorded under this activity.
            if (container == null) {
                container = new FrameLayout(activity);
                int p = AdUtils.dpToPx(activity, 6.0F);
                container.setPadding(p, p, p, p);
                container.setBackgroundResource(R.drawable.adv_banner_bg);
                WindowManager manager = activity.getWindowManager();
                manager.addView(container, flp);
                containers.put(new WeakKey<Activity>(activity), new WeakReference<FrameLayout>(container));
            }

            // A view can have only one parent, so the banner is detached from any earlier parent
            // first; addView would otherwise throw IllegalStateException.
            ViewGroup parent = (ViewGroup) banner.getParent();
            if (parent != null) {
                parent.removeView(banner);
            }
            // Clearing first keeps at most one banner view in the container when showBanner is
            // called again for the same activity.
            container.removeAllViews();
            container.addView(banner);
        } catch (Exception e) {
            // Ignored
        }
    }

    public void dismissBanner(Activity activity) {
        try {
            WeakKey<Activity> key = new WeakKey<>(activity);
            WeakReference<FrameLayout> wrapper = containers.get(key);
            if (wrapper != null) {
                FrameLayout container = wrapper.get();
                // The window view and map entry are removed only while the container is still
                // reachable; exceptions here are swallowed like in showBanner.
                if (container != null) {
                    container.removeAllViews();
                    WindowManager manager = activity.getWindowManager();
                    manager.removeView(container);
                    containers.remove(key);
                }
            }
        } catch (Exception e) {
            // Ignored
        }
    }
}

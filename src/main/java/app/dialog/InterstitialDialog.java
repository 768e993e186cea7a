/*
 * Builds an interstitial ad card inside a non-cancelable dialog, with all setup done in the
 * constructor. The constructor sizes the window, binds views through ViewHolder and loads images
 * through the shared ImageLoader. It then picks one of two description layouts, depending on
 * whether a cover URL exists, and registers the clickable views with the ad data through
 * AdInteractionListener. The close button, wired to DismissClickListener, is the dismiss path this
 * class sets up. For download ads, DownloadButtonListener rewrites the action button text as the
 * download state changes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.DeviceInfo;
import app.core.DeviceInfoWrapper;
import app.data.DefaultConfigProvider;
import app.data.ImageLoader;
import sdk.ad.render.AdImage;
import sdk.ad.render.data.AdData;
import sdk.ad.render.download.DownloadListener;
import sdk.ad.render.event.AdEventHolder;

import com.fenvenex.mediation.R;
import com.fenvenex.shadow.widget.XMContainer;
import com.fenvenex.xm.view.RatingView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InterstitialDialog extends Dialog {

    public ViewHolder viewHolder;
    /**
     * Read by the listeners, which cast it to AdLoadHolder and skip their work when it is null.
     */
    public AdEventHolder adListener;
    public Context context;
    public AdData adData;
    /**
     * Set only when the ad is a download; stays null otherwise.
     */
    public DownloadListener downloadListener;

    public InterstitialDialog(@NonNull Context context, AdData adData, AdEventHolder adListener) {
        super(context, R.style.InterstitialStyle);
        this.context = context;
        this.adData = adData;
        this.adListener = adListener;
        DeviceInfo deviceInfo = DeviceInfoWrapper.deviceInfo;
        setContentView(R.layout.xm_interstitial_dialog);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window width is five sixths of the screen width, truncated; a 1080 px screen gives
        // 900.
        params.width = (int) (((DefaultConfigProvider) deviceInfo.getSession()).getScreenWidth() * 5.0f / 6.0f);
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        XMContainer container = (XMContainer) findViewById(R.id.xm_container);
        viewHolder = new ViewHolder(container);
        // Neither outside taps nor the back key cancel the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        //关闭按钮监听
        viewHolder.closeView.setOnClickListener(new DismissClickListener(this));

        //大图加载
        List<AdImage> imageList = adData.getImages();
        // Only the first image is used; a null or empty list leaves the main image unloaded at
        // this step.
        if (imageList != null && imageList.size() > 0) {
            String url = imageList.get(0).imageUrl;
            if (deviceInfo.isNotEmpty(url)) {
                ((ImageLoader) deviceInfo.getCallbackRegistry()).load(context, viewHolder.imageView, url);
            }
        }
        //按宽高比显示
        viewHolder.imageView.post(new AspectRatioRunnable(this));

        //广告图标
        String url = adData.material.getIconUrl();
        if (deviceInfo.isNotEmpty(url)) {
            ((ImageLoader) deviceInfo.getCallbackRegistry()).load(context, viewHolder.labelView, url);
        }

        //评分布局显示
        url = adData.material.getCoverUrl();
        // With a cover URL, the cover is loaded into the same ImageView as the first image, after
        // it, and the first description layout with the rating is kept. Without one, that layout
        // is hidden and the second layout shows the description.
        if (deviceInfo.isNotEmpty(url)) {
            ((ImageLoader) deviceInfo.getCallbackRegistry()).load(context, viewHolder.imageView, url);
            viewHolder.descView.setText(adData.getDescription());
            int duration = (int) adData.material.getVideoDuration();
            // A zero or negative duration falls back to 5 before it is passed as text to the
            // rating view, beside a fixed "5".
            if (duration <= 0) {
                duration = 5;
            }
            viewHolder.ratingView.setRating("5", String.valueOf(duration));
        } else {
            ViewHolder.getDescLayout(viewHolder).setVisibility(View.GONE);
            ViewHolder.getLayoutDesc2(viewHolder).setVisibility(View.VISIBLE);
            viewHolder.descView2.setText(adData.getDescription());
        }

        //广告标题
        ViewHolder.getTitleView(viewHolder).setText(adData.getTitle());

        //操作按钮
        if (adData.isDownload()) {
            // Download ads get the download label and a listener that changes it. Other ads get
            // the details label.
            downloadListener = new DownloadButtonListener(viewHolder.actionView);
            adData.material.setDownloadListener(downloadListener);
            viewHolder.actionView.setText("立即下载");
        } else {
            viewHolder.actionView.setText("查看详情");
        }

        // Both description layouts are registered even though one of them is gone, and the same
        // list is passed for both view arguments.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(viewHolder.imageView);
        clickViews.add(ViewHolder.getDescLayout(viewHolder));
        clickViews.add(ViewHolder.getLayoutDesc2(viewHolder));
        clickViews.add(ViewHolder.getTitleView(viewHolder));
        clickViews.add(viewHolder.actionView);
        adData.registerViews(container, clickViews, clickViews, new AdInteractionListener(this));
    }

    /**
     * Looks up the card's views once from the container; the static getters only return fields.
     */
    public class ViewHolder {

        public ImageView closeView;
        public ImageView imageView;
        public ImageView labelView;
        public View descLayout;
        public TextView descView;
        public RatingView ratingView;
        public TextView descView2;
        public View descLayout2;
        public TextView titleView;
        public TextView actionView;

        public ViewHolder(View view) {
            closeView = view.findViewById(R.id.xm_iv_close);
            imageView = view.findViewById(R.id.xm_iv);
            labelView = view.findViewById(R.id.xm_iv_label);
            descLayout = view.findViewById(R.id.layout_desc);
            ImageView appIconView = view.findViewById(R.id.xm_iv_icon);
            descView = view.findViewById(R.id.adv_desc_view);
            ratingView = view.findViewById(R.id.rating_view);
            descLayout2 = view.findViewById(R.id.layout_desc2);
            descView2 = view.findViewById(R.id.adv_desc_view2);
            titleView = view.findViewById(R.id.adv_title_view);
            actionView = view.findViewById(R.id.adv_action_view);
        }

        public static TextView getTitleView(ViewHolder holder) {
            return holder.titleView;
        }

        public static View getDescLayout(ViewHolder holder) {
            return holder.descLayout;
        }

        public static View getLayoutDesc2(ViewHolder holder) {
            return holder.descLayout2;
        }
    }

    /**
     * Maps download states to action button text. The view is held through a WeakReference, so a
     * view that has been collected is simply skipped.
     */
    public static class DownloadButtonListener implements DownloadListener {

        public WeakReference<TextView> textRef;
        public long lastUpdateTime;
        public int progress;
        public DownloadButtonListener(TextView textview) {
            textRef = new WeakReference<>(textview);
        }

        @Override
        public void onIdle() {
            // Each callback returns early when the reference or its view is gone.
            if (textRef == null) {
                return;
            }
            TextView textView = textRef.get();
            if (textView == null) {
                return;
            }
            textView.setText("立即下载");
        }

        @Override
        public void onDownloadProgress(int progress) {
            if (textRef == null) {
                return;
            }
            TextView textView = textRef.get();
            if (textView == null) {
                return;
            }
            long current = System.currentTimeMillis();
            boolean progressChanged = this.progress != progress;
            // Text changes only when the progress differs and more than 100 ms have passed, except
            // that 100 always shows. For example, 40 at t=1000 shows, 41 at t=1050 is dropped and
            // 42 at t=1150 shows. A first report of 0 equals the field's default value and is
            // skipped.
            if (progress == 100 || (progressChanged && current - lastUpdateTime > 100)) {
                lastUpdateTime = current;
                this.progress = progress;
                textView.setText("下载中" + progress + "%");
            }
        }

        @Override
        public void onDownloadReset(int progress) {
            if (textRef == null) {
                return;
            }
            TextView textView = textRef.get();
            if (textView == null) {
                return;
            }
            textView.setText("立即下载");
        }

        @Override
        public void onOpenApp() {
            if (textRef == null) {
                return;
            }
            TextView textView = textRef.get();
            if (textView == null) {
                return;
            }
            textView.setText("打开应用");
        }

        @Override
        public void onInstallApp() {
            if (textRef == null) {
                return;
            }
            TextView textView = textRef.get();
            if (textView == null) {
                return;
            }
            textView.setText("安装应用");
        }
    }
}

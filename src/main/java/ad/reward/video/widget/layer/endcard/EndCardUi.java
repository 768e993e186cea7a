package ad.reward.video.widget.layer.endcard;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ad.kit.sdk.AdImage;
import ad.kit.sdk.AdItem;
import ad.kit.sdk.model.AdMaterial;
import ad.reward.video.model.Threads;
import ad.reward.video.widget.layer.EndCardView;
import app.dialog.DialogListener;

import com.fenvenex.mediation.R;
import com.fenvenex.shadow.widget.XMContainer;
import com.fenvenex.xm.view.RatingView;

/**
 * The end card (tail dialog): the material's icon, texts, rating and image, and its action. A tap
 * on it is the ad's click; its close, or the back key, ends the video.
 */
public class EndCardUi implements EndCardView, View.OnClickListener {
    public final Activity activity;
    public final AdMaterial material;
    public final DialogListener listener;
    public final AdItem clickItem = new AdItem();
    public XMContainer container;
    public ImageView iconView;
    public TextView peopleNumView;
    public TextView descView;
    public RatingView ratingView;
    public View backgroundLayout;
    public View downloadLayout;
    public ImageView endImageView;
    public TextView operationView;
    public boolean dark;
    public EndCardDialog dialog;

    public EndCardUi(Activity activity, AdMaterial material, DialogListener listener) {
        this.activity = activity;
        this.material = material;
        this.listener = listener;
    }

    public int getLayoutId() {
        return R.layout.xm_tail_dialog_style1;
    }

    public void bindData() {
        operationView.setText(material.isDownloadAd() ? "立即下载" : "查看详情");
        List<AdImage> images = material.getImages();
        if (!images.isEmpty()) {
            Threads.instance.loadImage(activity, endImageView, images.get(0).url);
        }
    }

    /** A download ad's progress in percent, on its action. */
    public void setStatusText(String text) {
        if (!TextUtils.isEmpty(text)) {
            operationView.setText(text + "%");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.xm_iv_close || v.getId() == R.id.xm_iv_close_fake) {
            close();
        } else {
            listener.onClick(clickItem);
        }
    }

    public void close() {
        dialog.dismiss();
        listener.onClose();
    }
}

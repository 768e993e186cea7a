// Stand-in for Pangle's express (template-rendered) ad (com.bytedance.sdk.openadsdk.TTNativeExpressAd).
// render() builds the ad view at the width the slot accepts (half as high when the slot leaves the height
// open); on screen it reports its show once, a tap is its click; an interaction ad is shown in a dialog whose
// closing is the ad's dismiss.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
    /** The stand-in's ads open a landing page; none downloads an app. */
    public static final int INTERACTION_TYPE_LANDING_PAGE = 3;
    private final Context context;
    private final AdSlot slot;
    private final String kind;
    private ExpressAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private View view;
    private boolean shown;
    private int slideIntervalTime;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot, String kind) {
        this.context = context;
        this.slot = slot;
        this.kind = kind;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setSlideIntervalTime(int millis) {
        this.slideIntervalTime = millis;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void destroy() {
        listener = null;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    public void render() {
        final float width = slot.getExpressViewAcceptedWidth();
        final float height = slot.getExpressViewAcceptedHeight() > 0 ? slot.getExpressViewAcceptedHeight() : width / 2;
        float density = context.getResources().getDisplayMetrics().density;
        TextView ad = new TextView(context);
        ad.setText(kind + " " + slot.getCodeId());
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.rgb(0xff, 0xe0, 0x82));
        ad.setLayoutParams(new ViewGroup.LayoutParams((int) (width * density), (int) (height * density)));
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, getInteractionType());
            }
        });
        ad.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && listener != null) {
                    shown = true;
                    listener.onAdShow(v, getInteractionType());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view = ad;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(view, width, height);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
        dialog.show();
        if (!shown) {
            shown = true;
            listener.onAdShow(view, getInteractionType());
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}

// Stand-in for Pangle's splash ad (com.bytedance.sdk.openadsdk.TTSplashAd): a full-size view that reports
// its show once on screen, ends after SHOW_MS, and is skipped when tapped.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTSplashAd {
    public static final long SHOW_MS = 5000;
    private final Context context;
    private final AdSlot slot;
    private AdInteractionListener listener;
    private View view;
    private TTAppDownloadListener downloadListener;

    TTSplashAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public View getSplashView() {
        if (view == null) {
            final TextView splash = new TextView(context);
            splash.setText("开屏广告  跳过");
            splash.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            splash.setGravity(Gravity.CENTER);
            splash.setTextColor(Color.WHITE);
            splash.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
            splash.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(final View v) {
                    // told once the caller's code that added the view has run, as its listener may come after
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAdShow(v, 1);
                            }
                        }
                    });
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAdTimeOver();
                            }
                        }
                    }, SHOW_MS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            splash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdSkip();
                    }
                }
            });
            view = splash;
        }
        return view;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}

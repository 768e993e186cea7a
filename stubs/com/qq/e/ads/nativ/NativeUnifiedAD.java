// Stand-in for Tencent GDT's native-ad loader (com.qq.e.ads.nativ.NativeUnifiedAD; no Maven artifact):
// loadData fills the position (none without a position id: error 5004) with as many ads as asked, on the
// main thread. An ad's container on screen is its exposure (reported on the main thread after binding),
// a tap on a bound click view its click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeUnifiedAD {
    private final Context context;
    private final String appId;
    private final String posId;
    private final NativeADUnifiedListener listener;
    private BrowserType browserType = BrowserType.Default;

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void setBrowserType(BrowserType type) {
        this.browserType = type;
    }

    public void loadData(final int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(5004, "no ad for this position"));
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new Data(posId + "-" + (i + 1)));
            }
            listener.onADLoaded(ads);
        });
    }

    static class Data implements NativeUnifiedADData {
        private final String id;
        private NativeADEventListener events;
        private boolean exposed;

        Data(String id) {
            this.id = id;
        }

        public String getTitle() {
            return "广点通原生广告 " + id;
        }

        public String getDesc() {
            return "广点通原生广告";
        }

        public String getIconUrl() {
            return "https://gdt.example/icon/" + id + ".png";
        }

        public String getImgUrl() {
            return "https://gdt.example/image/" + id + ".jpg";
        }

        public List<String> getImgList() {
            return Collections.singletonList(getImgUrl());
        }

        public int getAdPatternType() {
            return 1;
        }

        public boolean isAppAd() {
            return false;
        }

        public int getAppStatus() {
            return 0;
        }

        public int getProgress() {
            return 0;
        }

        public void preloadVideo(VideoPreloadListener listener) {
            new Handler(Looper.getMainLooper()).post(listener::onVideoCached);
        }

        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
            if (clickViews != null) {
                for (View view : clickViews) {
                    view.setOnClickListener(v -> {
                        if (events != null) {
                            events.onADClicked();
                        }
                    });
                }
            }
            if (container.isAttachedToWindow()) {
                new Handler(Looper.getMainLooper()).post(this::expose);
            } else {
                container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        expose();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }

        private void expose() {
            if (!exposed && events != null) {
                exposed = true;
                events.onADExposed();
            }
        }

        public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
        }

        public void setNativeAdEventListener(NativeADEventListener listener) {
            this.events = listener;
        }
    }
}

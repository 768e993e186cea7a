// Stand-in for Tencent GDT's native-ad loader (com.qq.e.ads.nativ.NativeUnifiedAD; no Maven artifact):
// loadData fills the position (none without a position id: error 5004) with as many ads as asked, on the
// main thread. An ad's container on screen is its exposure (reported on the main thread after binding),
// a tap on a bound click view its click. A position whose id names a download ("download") serves app
// ads: a click runs the download (downloading at 50%, downloaded, installed), each an app status change;
// one that names a video ("video") serves video material (pattern 2).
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
        private int appStatus;
        private int progress;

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
            return id.contains("video") ? 2 : 1;
        }

        public boolean isAppAd() {
            return id.contains("download");
        }

        public int getAppStatus() {
            return appStatus;
        }

        public int getProgress() {
            return progress;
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
                            if (isAppAd()) {
                                v.post(() -> {
                                    status(4, 50);
                                    status(8, 100);
                                    status(1, 100);
                                });
                            }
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

        private void status(int status, int percent) {
            appStatus = status;
            progress = percent;
            events.onADStatusChanged();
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

// Stand-in for Pangle's self-rendered native ad (com.bytedance.sdk.openadsdk.TTNativeAd): the loaded
// slot's material (a large image of the accepted size, a solid PNG in a local file as the SDK's cache would hold
// it, an icon, texts naming the slot). Once the app
// registers its views, the container on screen is the ad's show and a tap on a click or creative view
// is its click. A slot whose code id names a download ("download") is an app download: its click runs
// the download (progress, finished, installed) through the download listener on the main thread.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.List;

public class TTNativeAd {
    /** A large image ad. */
    public static final int IMAGE_MODE_LARGE_IMG = 3;
    private final AdSlot slot;
    private TTAppDownloadListener downloadListener;
    private boolean shown;
    /** The image's file, written once for this ad. */
    private String imageUrl;

    TTNativeAd(AdSlot slot) {
        this.slot = slot;
    }

    public String getTitle() {
        return "信息流广告 " + slot.getCodeId();
    }

    public String getDescription() {
        return "穿山甲原生广告";
    }

    public TTImage getIcon() {
        return new TTImage(64, 64, "https://pangle.example/icon/" + slot.getCodeId() + ".png");
    }

    public List<TTImage> getImageList() {
        if (imageUrl == null) {
            imageUrl = imageFile(slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight());
        }
        return Collections.singletonList(new TTImage(slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight(), imageUrl));
    }

    private static String imageFile(int width, int height) {
        Bitmap image = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(255, 140, 0));
        try {
            File file = File.createTempFile("pangle-image", ".png");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.toURI().toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getImageMode() {
        return IMAGE_MODE_LARGE_IMG;
    }

    /** An app download (4) for a download slot, else a landing page (3). */
    public int getInteractionType() {
        return slot.getCodeId() != null && slot.getCodeId().contains("download") ? 4 : 3;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                listener.onAdClicked(v, this);
                download(v);
            });
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> {
                listener.onAdCreativeClick(v, this);
                download(v);
            });
        }
        if (container.isAttachedToWindow()) {
            showOnce(listener);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    showOnce(listener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void download(View view) {
        if (getInteractionType() == 4 && downloadListener != null) {
            final String file = slot.getCodeId() + ".apk";
            view.post(() -> {
                downloadListener.onDownloadActive(1000, 500, file, getTitle());
                downloadListener.onDownloadFinished(1000, file, getTitle());
                downloadListener.onInstalled(file, getTitle());
            });
        }
    }

    private void showOnce(AdInteractionListener listener) {
        if (!shown) {
            shown = true;
            listener.onAdShow(this);
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}

/*
 * Drives full-screen video ads from the openadsdk SDK for one channel. showAd shows the ad held in
 * videoAd; when none is held, it sets pendingShow and loads one, and LoadCallback stores the
 * loaded ad and calls showAd again if a show is pending. Each successful show immediately starts
 * loading the next ad with the same code id. FullScreenListener relays click, close, completion
 * and skip events to the base class reporters, clearing videoAd only if it still holds the ad that
 * was shown.
 */
package app.ads.fullscreen.tt;

import android.app.Activity;
import android.util.Log;

import app.game.ad.AdHost;
import app.ads.fullscreen.FullScreenAd;
import app.webview.JsBridge;
import app.common.text.builder.ErrorResultBuilder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.dortetix.h5game.MainActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TtFullScreenAd extends FullScreenAd {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a load succeeds, and again after the shown ad is closed, completed or skipped,
     * unless the preload started by showAd has already put a newer ad here.
     */
    public TTFullScreenVideoAd videoAd;
    /**
     * Tag for the load errors that LoadCallback logs.
     */
    public String logTag = "TT_FullScreenVideo";

    public TtFullScreenAd(int channel) {
        super(channel);
    }

    @Override
    public void showAd(String codeId) {
        if (PatchProxy.proxy(new Object[]{codeId}, this, changeQuickRedirect, false, 1126, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        TTFullScreenVideoAd ad = this.videoAd;
        if (ad == null) {
            // Nothing loaded yet: load now and show as soon as it arrives
            this.pendingShow = true;
            loadAd(codeId);
            return;
        }
        // The listener is created before the preload below, so it captures this ad as shownAd.
        ad.setFullScreenVideoAdInteractionListener(new FullScreenListener());
        ad.showFullScreenVideoAd((Activity) MainActivity.context);
        // Report the "show" event, guarded by the base class hotfix hook
        if (!PatchProxy.proxy(new Object[0], this, FullScreenAd.changeQuickRedirect, false, 1118, new Class[0], Void.TYPE).isSupported) {
            JsBridge.callJs("showFullScreenVideo", 1, ErrorResultBuilder.finish(ErrorResultBuilder.begin("{\"msg\":\"show\",\"channel\":"), this.channel, "}"), false);
        }
        // pendingShow is cleared before the preload so the arriving ad is not shown at once; it is
        // kept in videoAd for the next call.
        this.pendingShow = false;
        loadAd(codeId);
    }

    public void loadAd(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 1125, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(str).setSupportDeepLink(true).setExpressViewAcceptedSize(500.0f, 500.0f).setImageAcceptedSize(1080, 1920).setOrientation(1).build();
        // A new LoadCallback per load remembers the code id, so a pending show can pass it back to
        // showAd.
        AdHost.ttAdNative.loadFullScreenVideoAd(adSlot, new LoadCallback(str));
    }

    public class FullScreenListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Captured when the listener is constructed in showAd, before any preload result replaces
         * videoAd, so it identifies the ad on screen.
         */
        private final TTFullScreenVideoAd shownAd = TtFullScreenAd.this.videoAd;

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdVideoBarClick() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1127, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            TtFullScreenAd.this.onClick();
        }

        @Override
        public void onAdClose() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1128, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Drop the used ad so the next showAd loads a fresh one instead of reusing it; a newer
            // preloaded ad stays.
            if (TtFullScreenAd.this.videoAd == shownAd) {
                TtFullScreenAd.this.videoAd = null;
            }
            TtFullScreenAd.this.onClose();
        }

        @Override
        public void onVideoComplete() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1129, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (TtFullScreenAd.this.videoAd == shownAd) {
                TtFullScreenAd.this.videoAd = null;
            }
            TtFullScreenAd.this.onComplete();
        }

        @Override
        public void onSkippedVideo() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1130, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (TtFullScreenAd.this.videoAd == shownAd) {
                TtFullScreenAd.this.videoAd = null;
            }
            TtFullScreenAd.this.onSkip();
        }
    }

    public class LoadCallback implements TTAdNative.FullScreenVideoAdListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String codeId;

        @Override
        public void onFullScreenVideoCached() {
        }

        public LoadCallback(String codeId) {
            this.codeId = codeId;
        }

        @Override
        public void onError(int code, String message) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), message}, this, changeQuickRedirect, false, 1131, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // A failed load, including the preload started after a show, is reported through
            // onError with status 0. pendingShow is not changed here, so an earlier show request
            // stays pending until the next successful load.
            Log.e(TtFullScreenAd.this.logTag, "code: " + code + ", message" + message);
            TtFullScreenAd.this.onError(message);
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            if (PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 1132, new Class[]{TTFullScreenVideoAd.class}, Void.TYPE).isSupported) {
                return;
            }
            // The newest loaded ad always replaces videoAd, so a preload result overwrites any ad
            // not yet shown.
            TtFullScreenAd.this.videoAd = ad;
            // With a show pending, showAd now takes its non-null branch, shows this ad and starts
            // the next preload.
            if (TtFullScreenAd.this.pendingShow) {
                TtFullScreenAd.this.showAd(this.codeId);
            }
        }
    }
}

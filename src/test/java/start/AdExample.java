package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.adkit.core.ads.AdSdk;
import com.adkit.core.ads.api.AdLoadCallback2;
import com.dortetix.h5game.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.ad.api.AdShowCallback;
import app.ad.mediation.AdException;
import app.ad.mediation.FullScreenAd;
import app.ad.mediation.MediationException;
import app.ad.mediation.MediationRequest;
import app.ad.mediation.MediationStatus;
import standin.AdServer;

/**
 * The ad-mediation SDK's example (not a test): the H5 shell's MainActivity starts the SDK
 * (AdHost.start); then, as a game does, it loads a reward video on the slot "reward" from
 * AdSdk.service and shows it. The player taps the video once, watches it to its end (15 s) and
 * closes it; the game gets MediationStatus.code 1 (rewarded). Prints the ad's network (the plan item
 * it came from), the code and the reports the stand-in AdServer received, and saves the playing video
 * as target/ad.png (the game's window as target/ad-game.png).
 * mvn -q test -Dtest=AdExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdExample {
    @Test
    public void rewardVideo() throws Exception {
        AtomicReference<MediationStatus> reward = new AtomicReference<>();
        Activity game = loadAndShow("reward", reward);

        // the player taps the video once, watches it to its end, then closes it
        Dialog player = ShadowDialog.getLatestDialog();
        ViewGroup content = player.findViewById(android.R.id.content);
        content.getChildAt(0).performClick();
        run(5, () -> false);
        Start.print(player.getWindow().getDecorView(), "");
        Start.save(player.getWindow().getDecorView(), "ad");
        run(11, () -> false);
        player.dismiss();
        run(3, () -> reward.get() != null && !AdServer.reports("sdkshow").isEmpty());

        printReports();
    }

    /**
     * The SDK's own reward video, as a game writes it for the plan's slot "ownreward": loaded and
     * shown as above, it plays on the SDK's screen XMRewardVideoActivity (the host plays the device:
     * every video decodes as 15 s, and the texture view is handed its surface as a renderer would).
     * The player watches it to its end card and closes that; the game gets status 1. Prints the
     * screen, the end card and the reports (with the material's tracker calls), saves target/ownad.png.
     * mvn -q test -Dtest=AdExample#ownRewardVideo
     */
    @Test
    public void ownRewardVideo() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(15000, 0));
        AtomicReference<MediationStatus> reward = new AtomicReference<>();
        Activity game = loadAndShow("ownreward", reward);

        com.fenvenex.xm.activity.XMRewardVideoActivity screen = org.robolectric.Robolectric.buildActivity(
                com.fenvenex.xm.activity.XMRewardVideoActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        android.view.TextureView texture = (android.view.TextureView) ((ViewGroup) screen.rewardVideoView.player.getVideoView()).getChildAt(0);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 720, 1280);
        run(6, () -> false);
        Start.print(screen.getWindow().getDecorView(), "");
        Start.save(screen.getWindow().getDecorView(), "ownad");
        run(10, () -> false);
        Dialog endCard = ShadowDialog.getLatestDialog();
        Start.print(endCard.getWindow().getDecorView(), "");
        endCard.findViewById(com.fenvenex.mediation.R.id.xm_iv_close).performClick();
        run(3, () -> reward.get() != null && AdServer.reports("track").size() >= 7);
        printReports();
    }

    /**
     * What the game writes: the H5 shell's MainActivity starts the SDK; the game loads a reward video
     * on the slot and shows it; its status is put in reward.
     */
    static Activity loadAndShow(String slot, AtomicReference<MediationStatus> reward) throws Exception {
        standin.StandInServer.start();
        AdServer.reports.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        Activity game = Start.launch(MainActivity.class, intent, 3, "ad-game");

        // what the game writes
        AtomicReference<FullScreenAd> loaded = new AtomicReference<>();
        MediationRequest request = new MediationRequest();
        request.slotId = slot;
        AdSdk.service.loadNativeAd(slot, false, request, new AdLoadCallback2<FullScreenAd>() {
            @Override
            public boolean onLoaded(FullScreenAd ad) {
                // the plan item it came from: its network (tt Pangle, gdt GDT, own the SDK's own) and ad id
                app.ad.mediation.AdRequest item = ((app.ad.mediation.BaseAd) ad).source;
                System.out.println("== game got a reward video from " + item.sourceName + " (source type " + item.sourceType + ", ad id " + item.adId + ")");
                loaded.set(ad);
                return true;
            }

            @Override
            public void onError(AdException error) {
                System.out.println("== game got load error " + error.errorCode);
            }
        });
        run(3, () -> loaded.get() != null);
        loaded.get().showFullScreen(game, new AdShowCallback() {
            @Override
            public void onStatus(MediationStatus status) {
                System.out.println("== game got reward status " + status.code + (status.code == 1 ? " (rewarded)" : " (not rewarded)"));
                reward.set(status);
            }

            @Override
            public void onError(MediationException error) {
                System.out.println("== game got show error " + error);
            }
        });
        return game;
    }

    /** The reports the stand-in AdServer received, in order. */
    static void printReports() {
        System.out.println("== AdServer received:");
        synchronized (AdServer.reports) {
            for (Map<String, String> report : AdServer.reports) {
                StringBuilder line = new StringBuilder("   " + report.get("event"));
                for (String key : new String[]{"slotid", "sourcename", "adid", "codeid", "errorcode", "count", "clickcount", "type"}) {
                    if (report.get(key) != null) {
                        line.append(' ').append(key).append('=').append(report.get(key));
                    }
                }
                System.out.println(line);
            }
        }
    }

    /** Runs the main looper for at most the given seconds, until the condition holds. */
    static void run(int seconds, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}

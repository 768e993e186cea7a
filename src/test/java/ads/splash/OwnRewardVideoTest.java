package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import ad.kit.sdk.impl.InterstitialAdData;
import ad.kit.sdk.model.AdMaterial;
import ad.nativeui.InterstitialAdWrapper;
import ad.reward.player.RewardVideoView;
import app.ad.api.AdShowCallback;
import app.ad.mediation.MediationException;
import app.ad.mediation.MediationStatus;
import app.video.view.VideoView;
import com.fenvenex.mediation.R;
import com.fenvenex.xm.activity.XMRewardVideoActivity;
import standin.AdServer;

/** The SDK's own reward video (source type 3), loaded by the game on the stand-in's slot "ownreward". */
@RunWith(RobolectricTestRunner.class)
public class OwnRewardVideoTest {
    AdSdkBridge bridge;
    Activity game;
    final AtomicReference<MediationStatus> status = new AtomicReference<>();
    ActivityController<XMRewardVideoActivity> controller;
    XMRewardVideoActivity screen;

    @Before
    public void start() throws Exception {
        // the device decodes every video as 15 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
        bridge = SdkHarness.start();
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void loadGivesTheMaterialsTextsAndIcon() throws Exception {
        InterstitialAdWrapper ad = (InterstitialAdWrapper) AdSdkBridgeTest.load(bridge, "ownreward");
        assertEquals("自有广告 own-reward-code", ad.getTitle());
        assertEquals("广告位 own-reward-code 的激励视频", ad.getDesc());
        assertTrue(ad.getIconUrl().endsWith("/sdknative/icon.png"));
    }

    @Test
    public void watchPlaysWithItsCountdownReportsAndEndsOnTheEndCard() throws Exception {
        show();
        idle(5);
        android.widget.ProgressBar countdown = screen.findViewById(R.id.xm_reward_progressbar);
        assertEquals(15, countdown.getMax());
        assertTrue(countdown.getProgress() >= 3 && countdown.getProgress() <= 5);
        idle(11);
        Dialog endCard = ShadowDialog.getLatestDialog();
        assertEquals("自有广告 own-reward-code", ((TextView) endCard.findViewById(R.id.xm_tv_title)).getText().toString());
        for (String type : new String[]{"1", "3", "4", "5", "6", "7"}) {
            waitForTrack(type);
        }
        SdkHarness.waitFor(() -> !AdServer.reports("sdkshow").isEmpty());
        endCard.findViewById(R.id.xm_iv_close).performClick();
        assertEquals(1, status.get().code);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closingEarlyAsksAndGivingUpEndsWithoutTheReward() throws Exception {
        show();
        idle(5);
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertTrue(mediaPlayer().isPlaying());
        screen.findViewById(R.id.xm_tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, screen.rewardVideoView.state);
        assertFalse(mediaPlayer().isPlaying());
        ShadowDialog.getLatestDialog().findViewById(R.id.xm_tv_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, screen.rewardVideoView.state);
        assertTrue(mediaPlayer().isPlaying());
        screen.findViewById(R.id.xm_tv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xm_tv_give_up).performClick();
        assertEquals(2, status.get().code);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoErrorsAskToPlayAgainAndTheThirdCloses() throws Exception {
        show();
        idle(2);
        for (int error = 1; error <= 3; error++) {
            shadowOf(mediaPlayer()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
            idle(1);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(error < 3 ? "继续播放" : "关闭", ((TextView) dialog.findViewById(R.id.xm_tv_desc)).getText().toString());
            dialog.findViewById(R.id.xm_ll_root).performClick();
            if (error < 3) {
                renderer();
                idle(1);
                assertTrue(mediaPlayer().isPlaying());
            }
        }
        assertEquals(2, status.get().code);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pausesAndResumesWithTheScreen() throws Exception {
        show();
        idle(3);
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mediaPlayer().isPlaying());
        int at = mediaPlayer().getCurrentPosition();
        idle(3);
        assertEquals(at, mediaPlayer().getCurrentPosition());
        controller.resume();
        idle(1);
        assertTrue(mediaPlayer().isPlaying());
        assertTrue(mediaPlayer().getCurrentPosition() > at && mediaPlayer().getCurrentPosition() <= at + 1000);
    }

    @Test
    public void aScreenPausedBeforeItsVideoIsReadyStaysPausedUntilItResumes() throws Exception {
        showFullScreen();
        controller = Robolectric.buildActivity(XMRewardVideoActivity.class, shadowOf(game).getNextStartedActivity()).create().start().resume();
        screen = controller.get();
        renderer();
        controller.pause();
        idle(3);
        assertEquals(4, screen.rewardVideoView.state);
        assertFalse(mediaPlayer().isPlaying());
        assertEquals(0, ((android.widget.ProgressBar) screen.findViewById(R.id.xm_reward_progressbar)).getProgress());
        controller.resume();
        idle(2);
        assertEquals(3, screen.rewardVideoView.state);
        assertTrue(mediaPlayer().isPlaying());
    }

    @Test
    public void aTapOnTheEndCardIsTheAdsClick() throws Exception {
        show();
        idle(16);
        ShadowDialog.getLatestDialog().findViewById(R.id.xm_ll_root).performClick();
        SdkHarness.waitFor(() -> !AdServer.reports("sdkclick").isEmpty());
        waitForTrack("17");
    }

    @Test
    public void aMaterialWithoutVideoClosesTheScreen() throws Exception {
        InterstitialAdData ad = new InterstitialAdData(new AdMaterial(new JSONObject().put("title", "no video")));
        ad.show(game, null);
        screen = Robolectric.buildActivity(XMRewardVideoActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        assertTrue(screen.isFinishing());
    }

    void show() throws Exception {
        showFullScreen();
        controller = Robolectric.buildActivity(XMRewardVideoActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        screen = controller.get();
        renderer();
    }

    void showFullScreen() throws Exception {
        AdSdkBridgeTest.load(bridge, "ownreward").showFullScreen(game, new AdShowCallback() {
            @Override
            public void onStatus(MediationStatus s) {
                status.set(s);
            }

            @Override
            public void onError(MediationException error) {
            }
        });
    }

    /** What the device's renderer does: hands the video's texture view its surface. */
    void renderer() {
        TextureView view = (TextureView) ((ViewGroup) screen.rewardVideoView.player.getVideoView()).getChildAt(0);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 720, 1280);
    }

    MediaPlayer mediaPlayer() {
        return ((VideoView) screen.rewardVideoView.player).player.getMediaPlayer();
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void waitForTrack(String type) throws InterruptedException {
        SdkHarness.waitFor(() -> {
            for (Map<String, String> report : AdServer.reports("track")) {
                if (type.equals(report.get("type"))) {
                    return true;
                }
            }
            return false;
        });
    }
}

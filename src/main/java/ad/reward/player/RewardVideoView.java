/*
 * Drives one rewarded-video screen: it builds the card presenter picked by the ad's end-card
 * style, plays the ad video, runs a once-per-second timer that moves the countdown bar and reports
 * progress and quartiles, and shows an end-card dialog afterwards. Each step becomes a
 * DispatchEvent that carries the current duration, position, state and mute flag to the
 * EventDispatcher. The state field is 1 at construction, 3 while playing, 4 when paused, 5 after
 * an error and 6 once the end card is up. All timer work runs on one main-looper Handler, so
 * cancelTimers stops every pending tick at once.
 */
package ad.reward.player;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.VideoPlayer;
import ad.kit.sdk.AdItem;
import app.dialog.DialogListener;
import app.dialog.ProgressTarget;
import app.dialog.RewardCloseDialog;
import app.dialog.VideoErrorDialog;
import ad.kit.sdk.download.DownloadListener;
import ad.reward.video.host.RewardActivityHost;
import ad.kit.sdk.model.AdMaterial;
import ad.reward.video.model.Threads;
import ad.reward.video.util.CountdownTimer;
import ad.reward.video.util.ViewUtils;
import ad.reward.video.widget.layer.EndCardCallback;
import ad.reward.video.widget.layer.EndCardView;
import ad.reward.video.widget.layer.VideoLayer;
import ad.reward.video.widget.layer.card.CardPresenter;
import ad.reward.video.widget.layer.card.CardStyleB;
import ad.reward.video.widget.layer.card.CardStyleC;
import ad.reward.video.widget.layer.card.CardStyleD;
import ad.reward.video.widget.layer.card.CardStyleE;
import ad.reward.video.widget.layer.card.CardStyleF;
import ad.reward.video.widget.layer.card.CardStyleG;
import ad.reward.video.widget.layer.card.CardStyleH;
import ad.reward.video.widget.layer.card.CardStyleI;
import ad.reward.video.widget.layer.card.CardStyleJ;
import ad.reward.video.widget.layer.card.CardStyleK;
import ad.reward.video.widget.layer.card.CardStyleL;
import ad.reward.video.widget.layer.endcard.EndCardDialog;
import ad.reward.video.widget.layer.endcard.EndCardTouchListener;
import ad.reward.video.widget.layer.endcard.EndCardUi;
import ad.reward.video.widget.layer.overlay.EndCardLayout;

import com.fenvenex.mediation.R;
import com.fenvenex.shadow.widget.XMContainer;
import com.fenvenex.xm.activity.XMRewardVideoActivity;

public class RewardVideoView implements VideoPlayer.OnPreparedListener, VideoPlayer.OnCompletionListener, VideoPlayer.OnErrorListener, VideoPlayer.OnInfoListener {
    public View rootView;

    /**
     * When set, onPrepared casts it to RewardActivityHost to learn whether the hosting activity is
     * already paused.
     */
    public PlayerHost progressListener;

    /**
     * Copied into every event; the phase values are listed above, and pausePlayback and the close
     * dialog both set 4.
     */
    public int state;
    public boolean muted;
    /**
     * Last player position in milliseconds, refreshed by each timer tick and 0 until the first
     * tick.
     */
    public int position;

    public VideoPlayer player;

    public EventDispatcher dispatcher;
    public Handler handler;

    public FrameLayout videoContainer;
    public ProgressBar loadingBar;
    /**
     * Video length in milliseconds, copied from the player in onPrepared, so events sent before
     * that carry 0.
     */
    public int duration;

    /**
     * Whole seconds left to play. A value above 0 when onPrepared runs makes it seek so that this
     * many seconds remain; otherwise onPrepared sets it from the duration.
     */
    public int remainingSeconds;

    public Activity activity;
    public int errorCount;

    /**
     * Index of the next quartile to report, from 0 up to 4; each tick advances it by at most one.
     */
    public int quartileIndex;
    public AdMaterial adInfo;

    public CardPresenter playable;

    public RewardCloseDialog endDialog;
    public DownloadListener playbackListener;

    public EndCardCallback endCardCallback;

    /**
     * With a null dispatcher nothing is built and every view field stays null. Otherwise the order
     * matters: the presenter and its video layer exist before startVideo, and the "2" and "32"
     * events go out first, carrying duration 0, position 0 and state 1.
     */
    public RewardVideoView(Activity activity, View host, EventDispatcher dispatcher) {
        remainingSeconds = 0;
        errorCount = 0;
        state = 1;
        handler = new Handler(Looper.getMainLooper());
        // Created before the presenter because createVideoLayer receives it as the overlay's close
        // handler.
        this.endCardCallback = new CloseClickListener(this);
        this.rootView = host;
        this.activity = activity;
        this.dispatcher = dispatcher;
        if (dispatcher != null) {
            this.adInfo = dispatcher.adData;
            RelativeLayout container = this.rootView.findViewById(R.id.xm_rl_container);
            int endCardStyle = this.adInfo.getEndCardStyle();
            // Styles 1 to 11 map to CardStyleB through CardStyleL in order, and any other value
            // falls back to CardStyleB, the same as style 1.
            if (1 == endCardStyle) {
                this.playable = new CardStyleB();
            } else if (2 == endCardStyle) {
                this.playable = new CardStyleC();
            } else if (3 == endCardStyle) {
                this.playable = new CardStyleD();
            } else if (4 == endCardStyle) {
                this.playable = new CardStyleE();
            } else if (5 == endCardStyle) {
                this.playable = new CardStyleF();
            } else if (6 == endCardStyle) {
                this.playable = new CardStyleG();
            } else if (7 == endCardStyle) {
                this.playable = new CardStyleH();
            } else if (8 == endCardStyle) {
                this.playable = new CardStyleI();
            } else if (9 == endCardStyle) {
                this.playable = new CardStyleJ();
            } else if (10 == endCardStyle) {
                this.playable = new CardStyleK();
            } else if (11 == endCardStyle) {
                this.playable = new CardStyleL();
            } else {
                this.playable = new CardStyleB();
            }
            CardPresenter presenter = this.playable;
            // The layer is later cast to EndCardLayout by onPrepared, the timer and pausePlayback,
            // so the presenter is expected to build that type.
            presenter.videoLayer = presenter.createVideoLayer(this.activity, this.adInfo, this.endCardCallback);
            presenter.videoLayer.attach(container);
            this.videoContainer = this.rootView.findViewById(R.id.xm_video_container);
            this.loadingBar = this.rootView.findViewById(R.id.xm_loading_progressbar);
            this.playable.attachVideoContainer(this.videoContainer);
            boolean mute = false;
            AudioManager audioManager = (AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // The screen counts as muted when the music stream volume is 0; a null
                // AudioManager leaves it unmuted.
                mute = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
            }
            this.muted = mute;
            DispatchEvent event1 = new DispatchEvent("2", duration, position, state, muted);
            this.dispatcher.dispatch(event1);
            DispatchEvent event2 = new DispatchEvent("32", duration, position, state, muted);
            this.dispatcher.dispatch(event2);
            // If the ad has no video URL this finishes the activity and returns early, but the
            // constructor still goes on to set up the download listener below.
            this.startVideo();
            // Download ads feed their progress into the card status text; other ads set an empty
            // status once.
            if (this.adInfo.isDownloadAd()) {
                this.playbackListener = new PlaybackProgressListener(this);
                this.adInfo.addDownloadListener(this.playbackListener);
            } else {
                if (this.playable != null) {
                    this.playable.updateStatus("");
                }
            }
        }
    }

    /**
     * Static forwarders let code outside this class drive the view; setState returns the value it
     * stored.
     */
    public static void finish(RewardVideoView view, int reason) {
        view.finishWithReason(reason);
    }

    public static int setState(RewardVideoView view, int state) {
        view.state = state;
        return state;
    }

    public static Activity getActivity(RewardVideoView view) {
        return view.activity;
    }

    /**
     * Timers are cancelled first so that no later tick moves a countdown bar on the destroyed
     * video layer or reports progress after the end card appears.
     */
    public void showEndCard() {
        this.cancelTimers();
        CardPresenter presenter = this.playable;
        if (presenter != null) {
            Activity activity = this.activity;
            AdMaterial material = this.adInfo;
            // A click sends "17" with the clicked item as payload, which the dispatcher needs; a
            // close finishes the screen with reason 0.
            DialogListener listener = new DialogListener() {
                @Override
                public void onClick(AdItem item) {
                    DispatchEvent event = new DispatchEvent("17", duration, position, state, muted);
                    event.payload = item;
                    dispatcher.dispatch(event);
                }

                @Override
                public void onClose() {
                    finishWithReason(0);
                }
            };
            VideoLayer layer = presenter.videoLayer;
            if (layer != null) {
                layer.destroy();
            }
            presenter.endCard = presenter.createEndCard(activity, material, listener);
            // Every field wiring below assumes createEndCard returned an EndCardUi.
            EndCardUi ui = (EndCardUi) presenter.endCard;
            ui.container = (XMContainer) LayoutInflater.from(ui.activity).inflate(ui.getLayoutId(), null);
            ui.iconView = ui.container.findViewById(R.id.xm_iv_icon);
            ui.peopleNumView = ui.container.findViewById(R.id.xm_tv_people_num);
            ui.descView = ui.container.findViewById(R.id.xm_tv_desc);
            ui.ratingView = ui.container.findViewById(R.id.xm_rs_starts);
            ui.backgroundLayout = ui.container.findViewById(R.id.xm_ll_bg);
            ui.downloadLayout = ui.container.findViewById(R.id.xm_ll_download);
            ui.endImageView = ui.container.findViewById(R.id.xm_iv_end_image);
            TextView titleView = ui.container.findViewById(R.id.xm_tv_title);
            ImageView labelView = ui.container.findViewById(R.id.xm_iv_label);
            ui.container.findViewById(R.id.xm_ll_root).setOnClickListener(ui);
            ui.container.findViewById(R.id.xm_iv_close).setOnClickListener(ui);
            ui.operationView = ui.container.findViewById(R.id.xm_tv_operation);
            View fakeClose = ui.container.findViewById(R.id.xm_iv_close_fake);
            // The decoy close button reacts only when the layout has it and the material enables
            // it; in any other case it is hidden.
            if (fakeClose != null && ui.material.isFakeCloseEnabled()) {
                fakeClose.setOnClickListener(ui);
            } else {
                ViewUtils.setVisibility(fakeClose, View.GONE);
            }
            ui.descView.setText(ui.material.getDescription());
            Threads.instance.loadImage(ui.activity, ui.iconView, ui.material.getIconUrl());
            ViewUtils.bindLabel(labelView, ui.material.getAdLabel());
            titleView.setText(ui.material.getTitle());
            ui.peopleNumView.setText("" + ui.material.getDownloadCount());
            ui.ratingView.setRating("", "" + ui.material.getRating());
            ui.container.setXMOnTouchListener(new EndCardTouchListener(ui));
            ui.bindData();
            Activity dialogActivity = ui.activity;
            boolean dark = ui.dark;
            int style = R.style.XMDialogStyleLight;
            ui.dialog = new EndCardDialog(dialogActivity, style);
            ui.dialog.setContentView(ui.container);
            Window window = ui.dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The dialog is bottom-aligned but fills the whole window, and a touch outside it does
            // not dismiss it.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            ui.dialog.setCanceledOnTouchOutside(false);
            EndCardDialog dialog = ui.dialog;
            dialog.listener = ui;
            dialog.show();
            EndCardView endCard = presenter.endCard;
            // A null or empty presenter status becomes "" before it is copied to the end card.
            String statusText = TextUtils.isEmpty(presenter.statusText) ? "" : presenter.statusText;
            ((EndCardUi) endCard).setStatusText(statusText);
        }
        // This part runs even without a presenter and needs the video container, which only a
        // constructor given a dispatcher sets up.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.videoContainer.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.topMargin = 0;
        this.videoContainer.setLayoutParams(params);
        // Full-screen end cards hide the video container completely instead of only moving it to
        // the top.
        if (this.playable.isFullScreenEndCard()) {
            this.videoContainer.setVisibility(View.GONE);
        }
        this.state = 6;
        // The "7" event goes out with state 6; the dispatcher then calls the play listener's
        // onVideoComplete and reports completion.
        DispatchEvent event = new DispatchEvent("7", duration, position, state, muted);
        this.dispatcher.dispatch(event);
    }

    /**
     * Runs once the player is ready. If the hosting activity is already paused, playback pauses
     * right away, which sets state 4 and keeps the timer from starting below.
     */
    public void onPrepared() {
        PlayerHost host = this.progressListener;
        if (host != null) {
            XMRewardVideoActivity hostActivity = ((RewardActivityHost) host).activity;
            if (hostActivity.paused) {
                hostActivity.rewardVideoView.pausePlayback();
            }
        }

        this.duration = this.getDuration2();
        // Example: with a duration of 30000 ms and 12 seconds remaining, it seeks to 18000; on a
        // first prepare, 30500 ms gives 30 remaining.
        if (this.remainingSeconds > 0) {
            if (this.player != null) {
                player.seekTo(getDuration2() - remainingSeconds * 1000);
            }
        } else {
            remainingSeconds = getDuration2() / 1000;
        }
        CardPresenter presenter = this.playable;
        if (presenter != null) {
            // The bar's maximum is the total in seconds and its progress is the elapsed seconds,
            // so 30 total with 12 remaining shows 18.
            int totalSeconds = getDuration2() / 1000;
            int remaining = remainingSeconds;
            VideoLayer layer = presenter.videoLayer;
            if (layer != null) {
                EndCardLayout overlay = (EndCardLayout) layer;
                overlay.totalSeconds = totalSeconds;
                overlay.countdownBar.setMax(totalSeconds);
                overlay.countdownBar.setProgress(totalSeconds - remaining);
                ProgressTarget countdownBar = overlay.countdownBar;
                countdownBar.setVisibility(View.VISIBLE);
                AudioManager audioManager = (AudioManager) Threads.instance.getAppContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    // The sound icon starts on whenever the music stream volume is above 0.
                    overlay.soundOn = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
                }
                overlay.updateSoundIcon(overlay.soundOn);
            }
        }
        // A screen paused before the video was ready keeps it paused; its resume starts the timer.
        if (this.state != 4) {
            this.startProgressTimer();
            this.state = 3;
        }
        this.loadingBar.setVisibility(View.INVISIBLE);
        // On a first prepare the position is still 0, so an opening "tick" reports progress from
        // zero before the timer runs.
        if (this.position == 0) {
            DispatchEvent event = new DispatchEvent("tick", duration, position, state, muted);
            dispatcher.dispatch(event);
        }

        // Posting waits for layout, so the "1" show event carries the root view's measured width
        // and height for reportShow.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                DispatchEvent event = new DispatchEvent("1", duration, position, state, muted);
                AdItem payload = new AdItem();
                payload.width = rootView.getWidth();
                payload.height = rootView.getHeight();
                event.payload = payload;
                dispatcher.dispatch(event);
            }
        });
    }

    /**
     * Timers are cancelled only when a player exists, but state becomes 4 in every case, and the
     * overlay's countdown timer is paused as well.
     */
    public void pausePlayback() {
        if (player != null) {
            player.pause();
            cancelTimers();
            setKeepScreenOn2(false);
        }
        CardPresenter presenter = playable;
        if (presenter != null) {
            VideoLayer layer = presenter.videoLayer;
            if (layer != null) {
                CountdownTimer timer = ((EndCardLayout) layer).timer;
                if (timer != null) {
                    timer.pause();
                }
            }
        }
        state = 4;
    }

    /**
     * Restarts the player, the progress timer, keep-screen-on and the overlay, and sets state 3
     * even when there is no player.
     */
    public void resumePlayback() {
        if (player != null) {
            player.start();
            startProgressTimer();
            setKeepScreenOn2(true);
        }
        CardPresenter presenter = playable;
        if (presenter != null) {
            VideoLayer layer = presenter.videoLayer;
            if (layer != null) {
                layer.resume();
            }
        }
        state = 3;
    }

    /**
     * Clears the container so that only the new video view is in it. The listeners are attached
     * before the URI is set, so the prepared, completion, error and info callbacks land on this
     * view.
     */
    public void startVideo() {
        String videoUrl = dispatcher.adData.getVideoUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            activity.finish();
            return;
        }
        videoContainer.removeAllViews();
        player = Threads.instance.createPlayer(activity);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        videoContainer.addView(player.getVideoView());
        player.setVideoURI(Uri.parse(videoUrl));
        player.start();
        setKeepScreenOn2(true);
    }

    /**
     * Cancelling first keeps a single tick chain running. Each tick reposts itself before doing
     * any work, so the chain runs every second until cancelTimers removes it.
     */
    public final void startProgressTimer() {
        cancelTimers();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 1000);
                int total = getDuration2();
                position = player != null ? player.getCurrentPosition() : 0;
                if (total > 0) {
                    if (position > 0) {
                        // Example: total 30000 and position 17500 give 12 through integer
                        // division. With no position yet, or no duration, the count drops by one
                        // per tick instead.
                        remainingSeconds = (total - position) / 1000;
                    } else {
                        remainingSeconds = remainingSeconds - 1;
                    }
                } else {
                    remainingSeconds = remainingSeconds - 1;
                }
                CardPresenter presenter = playable;
                if (presenter != null) {
                    int remaining = remainingSeconds;
                    VideoLayer layer = presenter.videoLayer;
                    if (layer != null) {
                        EndCardLayout overlay = (EndCardLayout) layer;
                        // Once the count drops below 0, the bar is hidden instead of being given a
                        // negative progress.
                        if (remaining >= 0) {
                            int progress = overlay.totalSeconds - remaining;
                            overlay.countdownBar.setProgress(progress);
                            overlay.countdownBar.setVisibility(View.VISIBLE);
                        } else {
                            overlay.countdownBar.setVisibility(View.GONE);
                        }
                    }
                }
                DispatchEvent event = new DispatchEvent("tick", duration, position, state, muted);
                dispatcher.dispatch(event);
                // quartile reports, at most one per tick
                float[] quartiles = {0.0F, 0.25F, 0.5F, 0.75F};
                int count = quartiles.length;
                String[] types = {"3", "4", "5", "6"};
                int current = position;
                if (current > 0) {
                    int index = quartileIndex;
                    // Example: with a total of 30000, index 0 fires "3" on the first tick with any
                    // position, and index 1 needs at least 7500 to fire "4". A seek past several
                    // marks reports them on successive ticks.
                    if (index < count && current >= quartiles[index] * total) {
                        DispatchEvent event2 = new DispatchEvent(types[index], duration, current, state, muted);
                        dispatcher.dispatch(event2);
                        quartileIndex++;
                    }
                }
            }
        }, 1000);
    }

    /**
     * Returns 0 while there is no player, for example after startVideo returned early on an empty
     * URL.
     */
    public final int getDuration2() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    public final void setKeepScreenOn2(boolean keep) {
        if (player != null) {
            player.setKeepScreenOn(keep);
        }
    }

    /**
     * Removes every pending callback and message on this view's handler, which in this class only
     * the progress timer posts to.
     */
    public final void cancelTimers() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The dialog appears only while the activity is alive. errorCount grows with each error on
     * this screen and becomes the dialog's retryCount, which picks the close or continue label.
     * State 5 and the "33" event are sent either way.
     */
    public boolean onError(int what, int extra) {
        cancelTimers();
        Activity activity = this.activity;
        if (activity != null && !activity.isFinishing()) {
            errorCount++;
            VideoErrorDialog dialog = new VideoErrorDialog(this.activity);
            dialog.listener = new ExitDialogListener(this);
            dialog.retryCount = errorCount;
            dialog.show();
            TextView button = dialog.descView;
            boolean close = dialog.isRetryExhausted();
            button.setText(dialog.context.getString(close ? R.string.xm_close : R.string.xm_continue_play));
        }
        state = 5;
        DispatchEvent event = new DispatchEvent("33", duration, position, state, muted);
        dispatcher.dispatch(event);
        return true;
    }

    /**
     * The "12" event is sent before finishing, so the loader gets onAdClose and the reward status
     * first; an activity that is already finishing is not finished again.
     */
    public final void finishWithReason(int reason) {
        DispatchEvent event = new DispatchEvent("12", duration, position, state, muted);
        event.closeReason = reason;
        this.dispatcher.dispatch(event);
        Activity activity = this.activity;
        if (activity != null && !activity.isFinishing()) {
            this.activity.finish();
        }
    }

    public interface PlayerHost {
    }

    /** The overlay's close: pauses and asks whether to give up (RewardCloseDialog). */
    public static class CloseClickListener implements EndCardCallback {
        public final RewardVideoView videoView;

        public CloseClickListener(RewardVideoView videoView) {
            this.videoView = videoView;
        }

        /**
         * Shows the close dialog, pauses, and reports "8", which the dispatcher routes to
         * reportSkip with state 4.
         */
        public void onErrorDialog() {
            videoView.endDialog = new RewardCloseDialog(videoView.activity, new RewardCloseHandler(this));
            videoView.endDialog.show();
            videoView.pausePlayback();
            videoView.state = 4;
            DispatchEvent event = new DispatchEvent("8", videoView.duration, videoView.position, videoView.state, videoView.muted);
            videoView.dispatcher.dispatch(event);
        }

        /** The close dialog's buttons reach the view through it. */
        public static class RewardCloseHandler implements RewardCloseDialog.RewardCloseListener {
            /**
             * The close dialog's handler reaches the video view through this parent.
             */
            public final CloseClickListener parent;

            public RewardCloseHandler(CloseClickListener parent) {
                this.parent = parent;
            }
        }
    }
}

package media.control;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.DebugLog;
import app.model.MediaSource;

/**
 * Drives an android MediaPlayer through messages to its own handler (100 start, 101 pause,
 * 103 release, 104 prepare, 108 duration, 109 position) and tells the owner's handler what
 * happened: 108/109 the asked value, 302 completed, 303 error, 304 info, 305 prepared (after its
 * duration), 309 released, 311 video size. Work asked before the video is prepared waits in
 * pendingActions. States: 201 idle, 202 preparing, 205 prepared, 206 started, 207 paused,
 * 209 completed, 200 error, 203 released.
 */
public class MediaPlayerWrapper extends PlayerBase implements Handler.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {

    public static class PlayerHolder {
        public MediaPlayer mediaPlayer;
    }

    public final Handler owner;
    public Handler handler = new Handler(Looper.getMainLooper(), this);
    public final PlayerHolder playerHolder = new PlayerHolder();
    public final List<Runnable> pendingActions = Collections.synchronizedList(new ArrayList<Runnable>());
    public MediaSource mediaSource;
    public int state = 201;
    public boolean prepared;
    public boolean started;
    public boolean playing;
    public boolean paused;
    public boolean released;

    public MediaPlayerWrapper(Handler owner) {
        this.owner = owner;
    }

    public static String getLogTag() {
        return "MediaPlayerWrapper";
    }

    /**
     * Opens the source and prepares it; the source already open is kept (a resume), unless
     * releasePlayer has reset it (idle, with no prepare asked). A player it replaces is released.
     */
    public void setDataSource(MediaSource source) {
        if (mediaSource != null && source.url.equals(mediaSource.url) && getMediaPlayer() != null
                && (state != 201 || handler.hasMessages(104))) {
            return;
        }
        mediaSource = source;
        if (getMediaPlayer() != null) {
            getMediaPlayer().release();
        }
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnVideoSizeChangedListener(this);
        playerHolder.mediaPlayer = player;
        try {
            player.setDataSource(source.url);
            new HandlerNotifier(this).run();
        } catch (Exception e) {
            DebugLog.debugWithError(getLogTag(), "setDataSource error: ", e);
            onError(player, MediaPlayer.MEDIA_ERROR_IO, 0);
        }
    }

    /** Seeks (unless resuming a paused video, which goes on where it paused), then starts if asked. */
    public void seekTo(final boolean start, final long position, final boolean resume) {
        Runnable action = new Runnable() {
            @Override
            public void run() {
                if (!(resume && paused)) {
                    getMediaPlayer().seekTo((int) position);
                }
                if (start) {
                    handler.sendEmptyMessage(100);
                }
            }
        };
        if (prepared) {
            action.run();
        } else {
            pendingActions.add(action);
        }
    }

    public void setSurfaceTexture(SurfaceTexture texture) {
        getMediaPlayer().setSurface(new Surface(texture));
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        getMediaPlayer().setDisplay(holder);
    }

    public MediaPlayer getMediaPlayer() {
        return playerHolder.mediaPlayer;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return state == 207;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isStarted() {
        return started;
    }

    public void stopProgressUpdater() {
        handler.removeMessages(108);
        handler.removeMessages(109);
    }

    /** Stops the player; message 103 then frees it. */
    public void releasePlayer() {
        if (getMediaPlayer() != null) {
            getMediaPlayer().reset();
        }
        resetState();
    }

    public void resetState() {
        state = 201;
        prepared = false;
        started = false;
        playing = false;
        paused = false;
    }

    public void release() {
        state = 203;
        handler.sendEmptyMessage(103);
    }

    @Override
    public boolean handleMessage(Message msg) {
        MediaPlayer player = getMediaPlayer();
        if (player == null) {
            return true;
        }
        switch (msg.what) {
            case 100:
                if (prepared) {
                    player.start();
                    state = 206;
                    started = true;
                    playing = true;
                    paused = false;
                }
                break;
            case 101:
                paused = true;
                if (playing) {
                    player.pause();
                    state = 207;
                    playing = false;
                }
                break;
            case 103:
                player.release();
                playerHolder.mediaPlayer = null;
                state = 203;
                owner.sendEmptyMessage(309);
                break;
            case 104:
                state = 202;
                player.prepareAsync();
                break;
            case 108:
                owner.obtainMessage(108, (long) (prepared ? player.getDuration() : 0)).sendToTarget();
                break;
            case 109:
                owner.obtainMessage(109, (long) (prepared ? player.getCurrentPosition() : 0)).sendToTarget();
                break;
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        state = 205;
        owner.obtainMessage(108, (long) mp.getDuration()).sendToTarget();
        owner.sendEmptyMessage(305);
        List<Runnable> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Runnable action : actions) {
            action.run();
        }
        if (paused) {
            handler.post(new PreparePauseTask(this));
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        state = 209;
        playing = false;
        owner.sendEmptyMessage(302);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        state = 200;
        playing = false;
        owner.obtainMessage(303, what, extra).sendToTarget();
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        owner.obtainMessage(304, what, extra).sendToTarget();
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        owner.sendEmptyMessage(311);
    }
}

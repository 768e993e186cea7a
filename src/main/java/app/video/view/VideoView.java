/*
 * A FrameLayout that hosts a texture- or surface-based renderer and drives a MediaPlayerWrapper
 * through the VideoPlayer interface, mostly by posting messages to the wrapper's handler. Messages
 * reaching this view's WeakHandler, which is also handed to each new wrapper, are dispatched in
 * onMessage. There they update the cached duration and position, call RewardVideoView methods on
 * the listeners, retry once, or resize the renderer. start queues its seek-and-poll action in
 * pendingActions until a surface callback sets surfaceReady. destroy drops the wrapper and clears
 * both handlers and the queue, so a later start builds a fresh wrapper.
 */
package app.video.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.core.DebugLog;
import app.core.DeviceInfoWrapper;
import app.core.VideoPlayer;
import app.core.WeakHandler;
import app.model.MediaSource;
import media.control.MediaPlayerWrapper;
import media.view.RenderCallback;
import media.view.RenderSurface;
import media.view.RenderSurfaceView;
import media.view.TextureRenderView;
import ad.reward.player.RewardVideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class VideoView extends FrameLayout implements VideoPlayer,
    WeakHandler.MessageListener, RenderCallback {
  public static final String TAG = VideoView.class.getSimpleName();
  public final Context context;
  public final RenderSurface renderView;
  /**
   * Set and cleared by the texture or surface-holder callbacks; start reads it to run its action
   * at once or queue it.
   */
  public boolean surfaceReady;
  public MediaPlayerWrapper player;
  public Uri videoUri;
  public long seekPosition;
  /**
   * Cached values behind getCurrentPosition and getDuration, filled from messages 109 and 108 in
   * onMessage; seekTo can also raise the position.
   */
  public long currentPositionMs;
  public long durationMs;
  public VideoPlayer.OnCompletionListener onCompletionListener;
  public VideoPlayer.OnPreparedListener onPreparedListener;
  public VideoPlayer.OnErrorListener onErrorListener;
  /**
   * Filled by the first global layout pass only.
   */
  public int viewWidth; //video_view width
  public int viewHeight; //video_view height
  public WeakHandler handler;
  /**
   * Created lazily by start as a synchronized list and drained by runPendingActions once a surface
   * exists.
   */
  public List<Runnable> pendingActions;
  public VideoPlayer.OnInfoListener onInfoListener;
  /**
   * Nothing in this class resets it, so message 312 triggers at most one retry per view.
   */
  public int retryCount;
  /**
   * Every 200 ms it posts 108 to the wrapper's handler while durationMs is not positive, and 109
   * every time. It reposts itself even with a null player, so only removeCallbacks stops it.
   */
  public final Runnable progressUpdater = new Runnable() {
    @Override public void run() {
      if (player != null) {
        if (durationMs <= 0) {
          Handler playerHandler = player.handler;
          if (playerHandler != null) {
            playerHandler.obtainMessage(108).sendToTarget();
          }
        }
        Handler playerHandler = player.handler;
        if (playerHandler != null) {
          playerHandler.obtainMessage(109).sendToTarget();
        }
      }
      handler.postDelayed(this, 200);
    }
  };

  public VideoView(final Context context) {
    super(context);
    this.context = context;
    this.handler = new WeakHandler(this);
    String os_memTotal = DeviceInfoWrapper.instance.getPreference(context, "MemTotal");
    int memTotal = 0;
    if (os_memTotal == null) {
      memTotal = Integer.valueOf("0").intValue();
    } else {
      memTotal = Integer.valueOf(os_memTotal).intValue();
    }
    RenderSurface view;
    // The one model string listed gets a SurfaceView-based renderer; every other device gets the
    // TextureView-based one.
    if (!"C8817D".equals(Build.MODEL)) {
      view = new TextureRenderView(context);
      DebugLog.debug(TAG, "use TextureView......");
    } else {
      view = new RenderSurfaceView(context);
      DebugLog.debug(TAG, "use SurfaceView......");
    }
    LayoutParams sflp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    sflp.gravity = Gravity.CENTER;
    // Index 0 keeps the renderer below later children; centered WRAP_CONTENT params are what case
    // 311 later replaces.
    addView((View) view, 0, sflp);
    renderView = view;
    renderView.setRenderCallback(this);

    // Only the first pass is recorded, so later size changes never reach viewWidth and viewHeight.
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override public void onGlobalLayout() {
        // 获取到了宽高后移除监听
        viewWidth = getWidth();
        viewHeight = getHeight();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
      }
    });
  }

  private float getMaxVolume() {
    AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
  }

  /**
   * 设置音量
   */
  public final void applyVolume(float volume) {
    if (player != null) {
      try {
        float vol;
        // Zero maps straight to silence; other values are divided by the music stream maximum,
        // e.g. 7.5 with a maximum of 15 gives 0.5 on both channels.
        if (volume == 0.0F) {
          vol = 0;
        } else {
          vol = volume / getMaxVolume();
        }
        player.getMediaPlayer().setVolume(vol, vol);
      } catch (Throwable e) {
        String tag = "setVolumeNative error";
        String msg = tag + e.getMessage();
        if (DebugLog.isTestDevice()) Log.d("b.p.a.a.p", msg);
      }
    }
  }

  /**
   * Keeps the wrapper reference; destroy is the path that also drops it and clears the handlers.
   */
  @Override public void release() {
    if (player != null) {
      player.release();
    }
  }

  /**
   * Iterates a copy so an action that changes pendingActions cannot break the loop, then clears
   * the original list; null or empty lists do nothing.
   */
  public final void runPendingActions() {
    List<Runnable> tmp;
    if (pendingActions != null && !pendingActions.isEmpty()) {
      tmp = new ArrayList<>(pendingActions);
      Iterator<Runnable> iterator = tmp.iterator();
      while (iterator.hasNext()) {
        Runnable action = iterator.next();
        action.run();
      }
      pendingActions.clear();
    }
  }

  /**
   * Removing first keeps a single progressUpdater chain; the first poll comes after 800 ms, then
   * every 200 ms.
   */
  public final void restartProgressUpdates() {
    handler.removeCallbacks(progressUpdater);
    handler.postDelayed(progressUpdater, 800);
  }

  public void destroy() {
    if (player != null) {
      player.state = 203;
      player.stopProgressUpdater();
      if (player.pendingActions != null && !player.pendingActions.isEmpty()) {
        player.pendingActions.clear();
      }
      if (player.handler != null) {
        try {
          player.releasePlayer();
          // Messages are removed before 103 is sent, so 103 survives; it is sent only when a media
          // source was set.
          player.handler.removeCallbacksAndMessages(null);
          if (player.mediaSource != null) {
            player.released = true;
            player.handler.sendEmptyMessage(103);
          }
        } catch (Throwable error) {
          // On failure the wrapper is reset and the error logged; player is still set to null
          // below.
          player.resetState();
          DebugLog.error("b.p.b.s.e.d", "release error: ", error);
        }
      }
      player = null;
    }
    if (handler != null) {
      // No queued poll or message from before destroy is handled after it.
      handler.removeCallbacks(progressUpdater);
      handler.removeCallbacksAndMessages(null);
    }
    if (pendingActions != null) {
      pendingActions.clear();
    }
  }

  @Override public int getCurrentPosition() {
    return (int) currentPositionMs;
  }

  @Override public int getDuration() {
    return (int) durationMs;
  }

  @Override public boolean isPlaying() {
    return player != null && player.isPlaying();
  }


  /**
   * The wrapper gets the texture before queued actions run, so they see an attached surface; with
   * no wrapper yet, the flag alone lets start run its action at once.
   */
  @Override public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width,
      int height) {
    surfaceReady = true;
    if (player != null) {
      player.setSurfaceTexture(surfaceTexture);
      runPendingActions();
    }
  }

  @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width,
      int height) {
  }

  @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
    // Returning true lets the TextureView release the SurfaceTexture itself; the cleared flag
    // makes the next start queue its action.
    surfaceReady = false;
    return true;
  }

  @Override public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
  }

  @Override public void pause() {
    if (player != null) {
      // Drops any queued 100 before sending 101 so it cannot run after the pause; this view's own
      // progressUpdater keeps polling.
      player.handler.removeMessages(100);
      player.paused = true;
      player.handler.sendEmptyMessage(101);
      player.stopProgressUpdater();
    }
  }

  @Override public void seekTo(int seekPosition) {
    this.seekPosition = seekPosition;
    // Example: with currentPositionMs 5000, seekTo(3000) leaves it at 5000 and seekTo(8000) raises
    // it to 8000.
    currentPositionMs = currentPositionMs<=this.seekPosition?this.seekPosition:currentPositionMs;
    if(player!=null){
      player.seekTo(true, this.seekPosition , true);
      handler.removeCallbacks(progressUpdater);
      handler.postDelayed(progressUpdater, 800);
    }
  }

  @Override public void setOnCompletionListener(VideoPlayer.OnCompletionListener onCompletionListener) {
    this.onCompletionListener = onCompletionListener;
  }

  @Override public void setOnErrorListener(VideoPlayer.OnErrorListener onErrorListener) {
    this.onErrorListener = onErrorListener;
  }

  @Override public void setOnInfoListener(final VideoPlayer.OnInfoListener onInfoListener) {
    this.onInfoListener = onInfoListener;
  }


  @Override public void setOnPreparedListener(VideoPlayer.OnPreparedListener onPreparedListener) {
    this.onPreparedListener = onPreparedListener;
  }

  @Override public void setVideoURI(Uri videoUri) {
    this.videoUri = videoUri;
  }

  @Override public void setVolume(float leftVolume, float rightVolume) {
    // Only leftVolume is used, applied to both channels.
    applyVolume(leftVolume);
  }

  @Override public void start() {
    // videoUri must be set first; every call gives the wrapper a new MediaSource.
    boolean rebuilt = player == null;
    if (rebuilt) {
      player = new MediaPlayerWrapper(handler);
    }

    MediaSource mediaSource = new MediaSource();
    mediaSource.url = videoUri.toString();
    player.setDataSource(mediaSource);
    // A wrapper built after destroy() gets the surface that is already there, once its player exists.
    if (rebuilt && surfaceReady) {
      if (renderView instanceof TextureView) {
        player.setSurfaceTexture(((TextureView) renderView).getSurfaceTexture());
      } else {
        player.setSurfaceHolder(renderView.getHolder());
      }
    }

    // Seeks to 0 and restarts polling; with no surface it waits in the queue for the next surface
    // callback that finds a wrapper.
    Runnable action = new Runnable() {
      @Override public void run() {
        player.seekTo(true, 0, true);
        restartProgressUpdates();
      }
    };
    if (surfaceReady) {
      action.run();
    } else {
      // Each start made before a surface appears queues one more action.
      if (pendingActions == null) {
        pendingActions = Collections.synchronizedList(new ArrayList<Runnable>());
      }
      pendingActions.add(action);
    }
  }

  @Override public void surfaceCreated(SurfaceHolder surfaceHolder) {
    // Only the renderer's own holder counts; other holders leave surfaceReady untouched.
    if (surfaceHolder == renderView.getHolder()) {
      surfaceReady = true;
      if (player != null) {
        player.setSurfaceHolder(surfaceHolder);
        runPendingActions();
      }
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    if (surfaceHolder == renderView.getHolder()) {
      surfaceReady = false;
    }
  }

  @Override public View getVideoView() {
    return VideoView.this;
  }

  @Override public int getCurrentStatus() {
    // Always 0, whatever the player state.
    return 0;
  }

  /**
   * Listener callbacks cast to RewardVideoView, so a listener of any other type throws
   * ClassCastException when its message arrives.
   */
  @Override public void onMessage(Message msg) {
    switch (msg.what) {
      case 309:
        DebugLog.debug(TAG, "SSMediaPlayerWrapper 释放了。。。。。。");
        break;
      case 305: {
        if (onPreparedListener != null) {
          ((RewardVideoView) onPreparedListener).onPrepared();
        }
        break;
      }
      case 302: {
        if (onCompletionListener != null) {
          ((RewardVideoView) onCompletionListener).showEndCard();
        }
        break;
      }
      case 312: {
        DebugLog.debug(TAG, "retryCount=" + retryCount);
        boolean isRetry = false;
        // A retry needs retryCount below 1 and a wrapper, and is skipped only when isPlaying,
        // isPaused, isPrepared and isStarted are all true; playing but not paused gives a retry.
        if (retryCount < 1 && player != null) {
          retryCount++;
          DebugLog.debug(TAG, "isPlaying=" + player.isPlaying() + ","
                  + "isPaused=" + player.isPaused() + ","
                  + "isPrepared=" + player.isPrepared() + ","
                  + "isStarted=" + player.isStarted());
          isRetry = !(player.isPlaying()
                  && player.isPaused() && player.isPrepared()
                  && player.isStarted());
        }
        if (isRetry) {
          DebugLog.debug(TAG, "CALLBACK_ON_RETRY_VIDEO_TIME-....重试....");
          // destroy clears everything, so start builds a new wrapper, hands it the existing
          // surface and seeks to 0.
          destroy();
          player = null;
          start();
        } else {
          DebugLog.debug(TAG, "不满足条件，无法重试");
        }
        break;
      }
      case 303: {
        int errorcode = msg.arg1;
        int extra = msg.arg2;

        DebugLog.debug("fbx", "CALLBACK_ON_ERROR、、before isVideoPlaying、、、、、");
        // The listener hears every error first; the view is destroyed only if playback has stopped
        // and the error is critical.
        if (onErrorListener != null) {
          String packageName = "SSMediaPlayerWrapper";
          Log.d(packageName, "callback onError()");
          ((RewardVideoView) onErrorListener).onError(errorcode, extra);
        }

        if (!isPlaying()) {
          boolean critical;
          DebugLog.debug("fbx", "出错后 errorcode,extra、、、、、、、" + errorcode + "," + extra);
          StringBuilder str = new StringBuilder();
          str.append("OnError - Error code: ").append(errorcode).append(" Extra code: ").append(extra);
          DebugLog.debug("NativeVideoView", str.toString());
          // Critical when the code is one of the six listed MediaPlayer errors or extra is 1, 700
          // or 800; MEDIA_ERROR_UNKNOWN with extra 0 is ignored, but with extra 700 it destroys
          // the view.
          switch (errorcode) {
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
            case MediaPlayer.MEDIA_ERROR_IO:
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
              critical = true;
              break;
            default:
              critical = false;
              break;
          }
          String fbxTag = "fbx";
          switch (extra) {
            case 1:
            case 700:
            case 800:
              critical = true;
              break;
          }
          if (critical) {
            DebugLog.debug(fbxTag, "出错后展示结果页、、、、、、、");
            destroy();
          }
        }
        break;
      }
      case 304: {
        Log.d(TAG, "CALLBACK_ON_INFO");
        int what = msg.arg1;
        int extra = msg.arg2;

        if (null != onInfoListener) {
          RewardVideoView rewardView = (RewardVideoView) onInfoListener;
          // Buffering start cancels the reward view's timers and buffering end restarts its
          // progress timer; other codes are ignored.
          switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
              rewardView.cancelTimers();
              break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
              rewardView.startProgressTimer();
              break;
          }
        }
        break;
      }
      case 308: {
        // Unlike 303, this always reports error (1, 1) and destroys, whether or not playback is
        // running.
        if (onErrorListener != null) {
          String packageName = "SSMediaPlayerWrapper";
          Log.d(packageName, "callback CALLBACK_ON_PLAYER_ERROR()");
          ((RewardVideoView) onErrorListener).onError(1, 1);
        }
        String fbxTag = "fbx";
        DebugLog.debug(fbxTag, "播放器状态出错 STAT_ERROR 200 、、、、、、、");
        destroy();
        break;
      }
      case 108:
        // Only positive Long values are kept, so progressUpdater keeps sending 108 until one
        // arrives.
        if (msg.obj instanceof Long && ((Long) msg.obj).longValue() > 0) {
          durationMs = (Long) msg.obj;
        }
        break;
      case 109:
        // Any Long replaces the position, even one below a value raised by seekTo.
        if (msg.obj instanceof Long) {
          currentPositionMs = (Long) msg.obj;
        }
        break;
      case 311:
        try {
          // Leaves the layout unchanged when no wrapper or MediaPlayer exists; any failure below
          // is logged by the catch.
          if (player == null || player.getMediaPlayer() == null) break;
          // mNowOrientation为当前屏幕是否竖屏
          boolean mNowOrientation = false;
          int orientation = context.getResources().getConfiguration().orientation;
          if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mNowOrientation = true;
          } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mNowOrientation = false;
          }

          DisplayMetrics dm = context.getResources().getDisplayMetrics();
          float w = (float) dm.widthPixels;
          float h = (float) dm.heightPixels;
          MediaPlayer mediaPlayer = player.getMediaPlayer();
          float videoWidth = (float) mediaPlayer.getVideoWidth();
          float videoHeight = (float) mediaPlayer.getVideoHeight();

          DebugLog.debug(TAG, "videoHeight=" + videoHeight + ",videoWidth=" + videoWidth);
          DebugLog.debug(TAG, "screenWidth=" + w + ",screenHeight=" + h);

          float sw = 0;
          float sh = 0;
          LayoutParams sflp = null;
          // Only a video at least as wide as tall on a portrait device is resized: width becomes
          // the screen width and height keeps the aspect, e.g. 1280x720 on a 1080-pixel-wide
          // screen gives 1080x607 after truncation.
          if (videoWidth >= videoHeight) {// 横屏视频
            boolean resetSize = false;
            // 竖屏时以屏幕宽为基础调整
            if (mNowOrientation) {
              sw = w;
              sh = videoHeight * sw / videoWidth;
              resetSize = true;
            }

            // A 0x0 video passes the width check above and gives 0/0, so this guard keeps NaN out
            // of the layout size.
            if (!Float.valueOf(sh).isNaN()) {// 视频宽高为0时sh为NaN
              if (resetSize) {
                sflp = new LayoutParams((int) sw, (int) sh);
                sflp.gravity = Gravity.CENTER;
              }
              if (sflp != null) {
                // The new centered params go to whichever View type the renderer is.
                if (renderView instanceof TextureView) {
                  TextureView tv = (TextureView) renderView;
                  tv.setLayoutParams(sflp);
                } else if (renderView instanceof SurfaceView) {
                  SurfaceView tv = (SurfaceView) renderView;
                  tv.setLayoutParams(sflp);
                }
                DebugLog.debug(TAG, "changeSize=end");
              }
            }
          }
        } catch (Throwable t) {
          DebugLog.debugWithError(TAG, "changeSize error", t);
        }
        break;
    }
  }
}

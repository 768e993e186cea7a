/*
 * Playback contract for a video View: set a Uri, start, pause, seek, query position, duration,
 * status and playing state, adjust volume and screen-on, then release. VideoPlayerFactory creates
 * implementations per Context, and the four nested listener types declare no methods.
 */
package app.core;

import android.net.Uri;
import android.view.View;

/**
 * 基本的视频播放接口
 */

public interface VideoPlayer {

	View getVideoView();

	void release();

	int getCurrentPosition();

	int getCurrentStatus();

	int getDuration();

	boolean isPlaying();

	void pause();

	void seekTo(int position);

	void setKeepScreenOn(boolean on_off);

	void setOnCompletionListener(OnCompletionListener listener);

	void setOnErrorListener(OnErrorListener listener);

	void setOnInfoListener(OnInfoListener listener);

	void setOnPreparedListener(OnPreparedListener listener);

	void setVideoURI(Uri uri);

	void setVolume(float left, float right);

	void start();

	public interface OnPreparedListener{
		
	}
	public interface OnCompletionListener{
		
	}
	
	public interface OnErrorListener{
		
	}
	public interface OnInfoListener{
		
	}
}

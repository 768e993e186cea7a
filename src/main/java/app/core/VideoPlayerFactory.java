package app.core;

import android.content.Context;

/**
 * videoPlayer接口的实例化工厂
 */

public interface VideoPlayerFactory {

	/**
	 * 创建videoPlayer
	 * @param context
	 * @return
     */
	VideoPlayer createPlayer(Context context);

}

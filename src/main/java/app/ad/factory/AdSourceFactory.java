/*
 * Supplies VideoView as the VideoPlayer implementation, creating a new VideoView bound to the
 * given Context on each createPlayer call.
 */
package app.ad.factory;

import android.content.Context;

import app.video.view.VideoView;
import app.core.VideoPlayer;
import app.core.VideoPlayerFactory;

public class AdSourceFactory implements VideoPlayerFactory {

    @Override
    public VideoPlayer createPlayer(Context context) {
        return new VideoView(context);
    }
}

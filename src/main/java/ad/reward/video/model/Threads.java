package ad.reward.video.model;

import android.content.Context;
import android.widget.ImageView;

import app.ad.factory.AdSourceFactory;
import app.core.DeviceInfoWrapper;
import app.core.VideoPlayer;
import app.core.VideoPlayerFactory;
import app.data.ImageLoader;

/**
 * The reward player's environment: its video players (AdSourceFactory) and the SDK's image loader.
 */
public class Threads {
    public static final Threads instance = new Threads();

    public final VideoPlayerFactory playerFactory = new AdSourceFactory();

    public VideoPlayer createPlayer(Context context) {
        return playerFactory.createPlayer(context);
    }

    public void loadImage(Context context, ImageView view, String url) {
        if (view != null && url != null) {
            ((ImageLoader) DeviceInfoWrapper.instance.getCallbackRegistry()).load(context, view, url);
        }
    }

    public Context getAppContext() {
        return DeviceInfoWrapper.instance.getContext();
    }
}

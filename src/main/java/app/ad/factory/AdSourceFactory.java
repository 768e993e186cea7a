package app.ad.factory;

import android.content.Context;

import app.ad.provider.NativeAdProvider;
import app.core.VideoPlayer;
import app.core.VideoPlayerFactory;

public class AdSourceFactory implements VideoPlayerFactory {

    @Override
    public VideoPlayer createPlayer(Context context) {
        NativeAdProvider player = new NativeAdProvider(context);
        return player;
    }
}

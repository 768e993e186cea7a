package com.dortetix;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The small GDT express ad: a 320 dp ad from the small slot at offset 260, as TTExpressSimPlayer.
 */
public class GdtExpressSimPlayer {
    private GdtExpressPlayer _player;

    public GdtExpressSimPlayer(Activity activity, ViewGroup expressLayer) {
        _player = new GdtExpressPlayer(activity, expressLayer, 320, GdtAdPlayer.EXPRESS_ID_S);
    }

    public void show() {
        _player.show(260);
    }

    public void hide() {
        _player.hide();
    }
}

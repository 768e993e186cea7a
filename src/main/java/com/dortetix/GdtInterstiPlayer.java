package com.dortetix;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import demo.JSBridge;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GDT interstitial. show() plays the loaded ad, or loads one and plays it on arrival; when it is
 * closed JS gets showInteraction {"interaction":"1"}, as from TTInteractionPlayer, and the next one
 * is loaded.
 */
public class GdtInterstiPlayer implements UnifiedInterstitialADListener {
    private Activity _activity;
    private AdsPlayer _player;
    private UnifiedInterstitialAD _iad;
    private boolean _loaded = false;
    private boolean _showPending = false;

    public void init(Activity activity, AdsPlayer player) {
        _activity = activity;
        _player = player;
    }

    public void load() {
        remove();
        _loaded = false;
        _iad = new UnifiedInterstitialAD(_activity, GdtAdPlayer.APP_ID, GdtAdPlayer.INTERACTION_ID, this);
        _iad.loadAD();
    }

    public void show() {
        Log.v("shooter", "GdtInterstiPlayer show:" + _loaded);
        if (_loaded) {
            _loaded = false;
            _iad.show();
        } else {
            _showPending = true;
            load();
        }
    }

    public void remove() {
        if (_iad != null) {
            _iad.destroy();
            _iad = null;
        }
    }

    @Override
    public void onADReceive() {
        _loaded = true;
        if (_showPending) {
            _showPending = false;
            show();
        }
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onNoAD(AdError error) {
        Log.w("shooter", "gdt intersti onNoAD:" + error.getErrorCode() + " " + error.getErrorMsg());
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
        JSONObject retObj = new JSONObject();
        try {
            retObj.put("interaction", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ExportJavaFunction.CallBackToJS(JSBridge.class, "showInteraction", retObj.toString());
        load();
    }
}

package com.dortetix;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * GDT express ad in the shared express layer, as TTExpressPlayer: a queue of loaded ads, each shown
 * once, centred and placed offY design units (of a 750-wide screen) above the layer's bottom.
 */
public class GdtExpressPlayer implements NativeExpressAD.NativeExpressADListener {
    private Activity _activity;
    private ViewGroup _parentC;
    private NativeExpressAD _nativeExpressAD;
    private List<NativeExpressADView> _ads = new ArrayList<>();
    private NativeExpressADView _adView;
    private float offsetY = 0;
    private final int _widthDp;

    public GdtExpressPlayer(Activity activity, ViewGroup expressLayer) {
        this(activity, expressLayer, 280, GdtAdPlayer.EXPRESS_ID_N);
    }

    /** widthDp and posId: the ad's width and slot, for GdtExpressSimPlayer's small ad. */
    GdtExpressPlayer(Activity activity, ViewGroup expressLayer, int widthDp, String posId) {
        _activity = activity;
        _parentC = expressLayer;
        _widthDp = widthDp;
        _nativeExpressAD = new NativeExpressAD(activity, new ADSize(widthDp, ADSize.AUTO_HEIGHT), GdtAdPlayer.APP_ID, posId, this);
        _nativeExpressAD.loadAD(2);
    }

    public boolean checkLoaded() {
        return !_ads.isEmpty();
    }

    public void show(float offy) {
        offsetY = offy;
        _parentC.setVisibility(View.VISIBLE);
        if (!_ads.isEmpty()) {
            removeAd();
            _adView = _ads.remove(0);
            _adView.render();
        }
        if (_ads.size() < 2) {
            _nativeExpressAD.loadAD(2);
        }
    }

    public void changePos(float offy) {
        offsetY = offy;
        if (_adView != null) {
            place();
        }
    }

    public void hide() {
        removeAd();
        _parentC.setVisibility(View.GONE);
    }

    private void removeAd() {
        if (_adView != null) {
            _parentC.removeView(_adView);
            _adView.destroy();
            _adView = null;
        }
    }

    private void place() {
        float k = _parentC.getWidth() / 750.0f;
        float density = _activity.getResources().getDisplayMetrics().density;
        _adView.setX((_parentC.getWidth() - _widthDp * density) / 2f);
        _adView.setY(_parentC.getHeight() - offsetY * k);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
        _ads.addAll(views);
    }

    @Override
    public void onNoAD(AdError error) {
        Log.w("shooter", "gdt express onNoAD:" + error.getErrorCode() + " " + error.getErrorMsg());
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        if (view != _adView) {
            return;
        }
        _parentC.addView(view);
        place();
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        Log.w("shooter", "gdt express render fail");
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        if (view == _adView) {
            removeAd();
        }
    }
}

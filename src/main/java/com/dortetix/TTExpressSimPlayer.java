/*
 * Shows queued express ads in a full-screen overlay layout placed on top of the activity's
 * content. The constructor builds the hidden overlay and starts an asynchronous load. That load's
 * callback appends ads to the _ttAds queue. show() takes the head of that queue, renders it and
 * tops the queue up, and the render-success callback places the view a scaled distance above the
 * overlay's bottom edge. changePos() and hide() act on the last rendered view held in _adView, so
 * they only move or remove an ad after a render has succeeded.
 */
package com.dortetix;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class TTExpressSimPlayer {

    private TTAdNative _ttAdNative;
    private Activity _activity;
    private List<TTNativeExpressAd> _ttAds;
    private View _adView;
    private TTNativeExpressAd _ttAd;

    private RelativeLayout _parentC;
    /**
     * Distance from the overlay's bottom edge, multiplied by overlay width / 750 before use. Both
     * render success and changePos read it, so a value set before any render still applies to the
     * next one.
     */
    private float offsetY = 260;
    /**
     * Render size reported by the SDK. The centering math subtracts the width from a dp value, so
     * it is treated as dp there.
     */
    private float _adWidth = 0;
    private float _adHieght = 0;
    private long startTime = 0;

    private Context _context;

    private View _rainbow;
    private View _container;

    public TTExpressSimPlayer(Activity activity, TTAdNative api) {
        this._activity = activity;
        _context = _activity.getApplicationContext();


        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this._parentC  = new RelativeLayout(_activity.getApplicationContext());
        _parentC.setLayoutParams(rlp);
        // addContentView layers the overlay over the existing content instead of replacing it. It
        // stays GONE until show() makes it visible.
        _activity.addContentView(_parentC,rlp);
        _parentC.setVisibility(View.GONE);


        _ttAdNative = api;
		// Preloads so that the first show() can find ads already in the queue.
		loadExpressAd(TTAdPlayer.EXPRESS_ID_S, 2);
    }



    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("idiom_app", "render fail:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

                Log.e("idiom_app", "render suc:" + width+":"+height+","+_parentC.getWidth()+":"+_parentC.getHeight());
                _adView = view;
                _adWidth =  width;
                _adHieght =  height;

                // Clears the previous ad view so that only the newly rendered one sits in the
                // overlay.
                _parentC.removeAllViews();

                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager wm = (WindowManager)  _activity.getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(metrics);
                float ratio = metrics.density;
                float screenW = _parentC.getWidth()/ratio;
                float screenH =  _parentC.getHeight()/ratio;
                Log.e("idiom_app", "screenwh:" + screenW+":"+screenH);

                // Example: a 1080x1920 px overlay at density 3 gives screenW 360 dp, and a 320 dp
                // ad gets screen_x 20 dp, which is set as 60 px. With offsetY 260, scaleX is
                // 1080/750 = 1.44 and screen_y = 1920 - 374.4 = 1545.6. That value is already in
                // pixels, so Y is set without the density factor.
                float screen_x = (screenW-_adWidth)/2;
                float scaleX = _parentC.getWidth()/750.0f;
                float screen_y = _parentC.getHeight()-offsetY*scaleX;
                Log.e("idiom_app", "screen_xy:" + screen_x+":"+screen_y+":"+scaleX);
                _adView.setX(screen_x*ratio);
                _adView.setY(screen_y);
                _parentC.addView(_adView,0);
 
            }
        });


    }


    private void loadExpressAd(String id, int count) {
        Log.e("idiom_app", "loadExpressAd:" +id);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setSupportDeepLink(true)
                .setAdCount(count)
                .setImageAcceptedSize(600, 300)
                .setExpressViewAcceptedSize(320, 0)
                .build();

        _ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("idiom_app", "loadNativeExpressAd error:" + code + ", " + message);
                if (_adView != null) {

                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves the queue unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // When the queue is empty, the delivered list itself becomes the queue and is
                // later drained with remove(0). Otherwise the new ads are appended.
                if (_ttAds == null || _ttAds.size() == 0) {
                    _ttAds = ads;

                } else {
                    _ttAds.addAll(ads);
                }

                 Log.e("idiom_app", "onNativeExpressAdLoad:" + ads.size()+_ttAds.size());
            }
        });
    }


    public void changePos(float offsetY) {
		Log.e("idiom_app", "TTExpressSimPlayer:changePos"+offsetY);
        this.offsetY  = offsetY;
        // Without a rendered view only the offset is stored, and it takes effect at the next
        // render success.
        if(this._adView==null)
        {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)  _activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        float ratio = metrics.density;
        float screenW = _parentC.getWidth()/ratio;
        float screenH =  _parentC.getHeight()/ratio;
        Log.e("idiom_app", "screen:" + screenW+":"+screenH);

        // Same placement math as in onRenderSuccess; keep both in step when changing either.
        float screen_x = (screenW-_adWidth)/2;

        float scaleX = _parentC.getWidth()/750.0f;

        float screen_y =  _parentC.getHeight()-offsetY*scaleX;


        Log.e("idiom_app", "screen:" + screen_x+":"+screen_y+":"+scaleX);

        this._adView.setX(screen_x*ratio);
        this._adView.setY(screen_y);
    }

    public void hide() {
		Log.e("idiom_app", "TTExpressSimPlayer:hide");
        if(this._parentC!=null)
        {
            // The ad object in _ttAd is kept here. It is destroyed only when the next show()
            // replaces it.
            this._parentC.removeView(_rainbow);
            this._parentC.removeView(_adView);
            this._parentC.setVisibility(View.GONE);
        }
    }

    public void show() {
        Log.e("idiom_app", "TTExpressSimPlayer:show");
        if(this._parentC!=null)
        {
            this._parentC.setVisibility(View.VISIBLE);
        }
        // Destroys the previously shown ad before taking the next one from the head of the queue.
        // Placement happens later, in the render-success callback.
        if (_ttAds != null && _ttAds.size() > 0) {
            if (_ttAd != null) {
                _ttAd.destroy();
            }
            _ttAd = _ttAds.remove(0);
            bindAdListener(_ttAd);
            _ttAd.render();
             Log.e("idiom_app", "TTExpressSimPlayer:show3:" + _ttAds.size());
        }


        // Refills when fewer than three ads remain. Example: if the initial load delivered two,
        // the first show leaves one and requests two more. Each call here starts another
        // asynchronous load, so loads can overlap and the queue can grow past three.
        if(_ttAds==null||_ttAds.size()<3)
        {
            Log.e("idiom_app", "TTExpressSimPlayer:show2:");
            loadExpressAd(TTAdPlayer.EXPRESS_ID_S, 2);
        }
    }
}

/*
 * Keeps a queue of preloaded native express ads and shows one at a time in the given
 * RelativeLayout, with an animated rainbow frame drawn around it. The constructor starts two
 * loads, one per express ID, and each successful load adds its ads to _ttAds. show takes the head
 * of the queue, destroys the previous ad and renders the new one. onRenderSuccess then replaces
 * the container's children with the ad view and the frame, placed from offsetY. show refills the
 * queue when fewer than three ads remain. changePos moves the current ad and frame, and hide
 * removes them and hides the container.
 */
package com.dortetix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dortetix.ui.RainbowDrawable;
import com.dortetix.wordPK.R;

import java.util.List;

public class TTExpressPlayer {
    private Activity _activity;
    private Context _context;
    /**
     * The ad currently shown; show destroys it when it takes the next one.
     */
    private TTNativeExpressAd _ttAd;
    /**
     * A FIFO of loaded ads, filled by loadExpressAd and consumed by show.
     */
    private List<TTNativeExpressAd> _ttAds;
    /**
     * The ad's distance from the container bottom in 750-wide design units; it is set by show and
     * changePos and read at render time.
     */
    private float offsetY = 0;
    /**
     * The size reported by onRenderSuccess, in the same units as the container size divided by
     * density.
     */
    private float _adWidth = 0;
    private float _adHieght = 0;
    private TTAdNative _ttAdNative;
    private View _container;
    private View _adView;
    private RelativeLayout _parentC;
    private View _rainbow;
    private long startTime = 0;

    /**
     * The container must be a RelativeLayout, because the cast fails otherwise.
     */
    public TTExpressPlayer(Activity activity, TTAdNative ttadNative, ViewGroup expresscontainer) {

        _activity = activity;
        _context = _activity.getApplicationContext();

        _parentC = (RelativeLayout) expresscontainer;
        _ttAdNative = ttadNative;

        loadExpressAd(TTAdPlayer.EXPRESS_ID_N, 1);
        loadExpressAd(TTAdPlayer.EXPRESS_ID_V, 1);

    }

    /**
     * Records the offset even before any ad renders, so the next render uses it. With an ad
     * present, it moves the ad and its frame.
     */
    public void changePos(float offy)
    {
        Log.e("idiom_app", "TTExpressPlayer:changePos" + offy);
        offsetY = offy;
        if(_adView == null)return ;

        // 获取手机像素密度
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) _activity.getSystemService(Activity.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        // Centering example: a 1080 px container at density 3 gives 360, and an ad 280 wide gives
        // x = 40, set as 120 px.
        float screenW = (float) _parentC.getWidth() / density;
        float screenH = (float) _parentC.getHeight() / density;
        Log.e("idiom_app", "screen:" + screenW + ":" + screenH );
        float x = (screenW - _adWidth) / 2;
        float designWidth = 750.0f;
        float k = _parentC.getWidth() / designWidth;

        // The offset is scaled by the container width in px over 750, as in onRenderSuccess. For
        // example, 1080/750 = 1.44, so offy 300 puts the top of the ad 432 px above the bottom.
        float y = _parentC.getHeight() - offsetY * k;

        Log.e("idiom_app", "screen:" + x + ":" + y + ":" + k);

        _adView.setX(x * density);

        _adView.setY(y);
        // The frame follows the ad, placed by the same rule as in addRainbowView.
        if(_rainbow != null)
            placeRainbow(_adView, _adHieght, density);
    }

    /**
     * Takes the frame and ad out and hides the container. show makes it visible again, and the
     * views come back on the next render.
     */
    public void hide()
    {
        Log.e("idiom_app", "TTExpressPlayer:hide");
        if(_parentC != null)
        {
            _parentC.removeView(_rainbow);
            _parentC.removeView(_adView);
            _parentC.setVisibility(View.GONE);
        }
    }

    /**
     * Requests count ads for one slot. Results arrive asynchronously and are added to the queue
     * only if the list is non-empty.
     */
    private void loadExpressAd(String id, int count)
    {
        Log.e("idiom_app", "loadExpressAd:" + id);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(count) //请求广告数量
                .setImageAcceptedSize(600, 300)
                .setExpressViewAcceptedSize(280, 0)
                .build();

        _ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override

            public void onError(int code, String message) {
                Log.e("idiom_app", "loadNativeExpressAd error:" + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // When the queue is null or empty, the delivered list itself becomes the queue.
                // Otherwise its ads are appended.
                if(_ttAds == null || _ttAds.size() == 0)
                    _ttAds = ads;
                else
                    _ttAds.addAll(ads);
                Log.e("idiom_app", "onNativeExpressAdLoad:" + ads.size() + _ttAds.size());
            }
        });
    }

    /**
     * Only onRenderSuccess acts. It places the rendered view, so that work happens after each
     * render started by show.
     */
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

                Log.e("idiom_app", "render suc:" + width + ":" + height + "," + _parentC.getWidth() + ":" + _parentC.getHeight());
                // Stored so that changePos and hide can later move or remove this view.
                _adView = view;
                _adWidth = width;
                _adHieght = height;

                // This removes the previous ad and frame before the new pair is added.
                _parentC.removeAllViews();

                // 获取手机像素密度
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager manager = (WindowManager) _activity.getSystemService(Activity.WINDOW_SERVICE);
                manager.getDefaultDisplay().getMetrics(dm);
                float density = dm.density;

                float screenW = (float) _parentC.getWidth() / density;
                float screenH = (float) _parentC.getHeight() / density;
                Log.e("idiom_app", "screenwh:" + screenW + ":" + screenH );
                float x = (screenW - _adWidth) / 2;
                float designWidth = 750.0f;
                float k = _parentC.getWidth() / designWidth;

                // Same rule as in changePos: the top of the ad sits offsetY times k px above the
                // container bottom.
                float y = _parentC.getHeight() - offsetY * k;

                Log.e("idiom_app", "screen_xy:" + x + ":" + y + ":" + k);

                _adView.setX(x * density);

                _adView.setY(y);

                addRainbowView(_adView,_adWidth,_adHieght,density, screenW);

                // Added at index 0, so the ad is drawn beneath the frame that addRainbowView
                // already added.
                _parentC.addView(_adView,0);

            }

        });
    }

    /**
     * Inflates the frame layout and makes it 40 px wider and taller than the ad. It places it,
     * adds it to the container and gives it an animated RainbowDrawable background.
     */
    private void addRainbowView(View view,float w, float h,float density,float scw)
    {
        _rainbow = LayoutInflater.from(_activity.getBaseContext()).inflate(R.layout.circle_corner_fram,_parentC,false);
        if(_rainbow == null)
            return;

        ViewGroup.LayoutParams lp =  _rainbow.getLayoutParams();
        // Example: a 280 by 100 ad at density 3 gives a frame of 880 by 340 px.
        lp.height = (int)(h*density) + 40;
        lp.width = (int)(w*density) + 40;

        _rainbow.setLayoutParams(lp);
        placeRainbow(view, h, density);
        _parentC.addView(_rainbow);

        Log.e("idiom_app", "_rainbow:" + _rainbow.getX() + ":" +_rainbow.getY() + ":" + _rainbow.getWidth() + ":" + _rainbow.getHeight());
        RainbowDrawable.Builder mBuilder = new RainbowDrawable.Builder();
        mBuilder.setBackgroundColor(Color.parseColor("#01000000"));//设置背景颜色
        mBuilder.setDuration(2000);//设置渐变时间
        mBuilder.setRadius(2);//设置矩形四角的弧度
        mBuilder.setStrokeWidth(14);
        //设置多段渐变，colors对应不同位置的颜色，colorsPosition表示对应位置颜色在整个组件过渡过程中的百分比
        mBuilder.setGradientColorAndPosition(new int[]{Color.RED, Color.GREEN, Color.BLUE,Color.GREEN, Color.RED,  }, new float[]{0f,0.2f,0.4f,0.6f,0.8f,1f});
        _rainbow.setBackground(mBuilder.build());

    }

    /**
     * Centers the frame horizontally and aligns its vertical center with the ad's, then shifts
     * both by 10 times density. Example: a 1080 container and 880 frame at density 3 give x = 100
     * - 30 = 70.
     */
    private void placeRainbow(View view, float h, float density)
    {
        ViewGroup.LayoutParams lp = _rainbow.getLayoutParams();
        _rainbow.setX((_parentC.getWidth() - lp.width)/2 - 10 * density);

        _rainbow.setY(view.getY() + h*density/2 - lp.height/2 - 10*density);
    }

    /**
     * The offset is stored before render, because onRenderSuccess reads it.
     */
    public void show(float offy) {
        offsetY = offy;
        Log.e("idiom_app", "TTExpressPlayer:show");

        if (_parentC != null)
            _parentC.setVisibility(View.VISIBLE);

        if (_ttAds != null && _ttAds.size() > 0) {
            if (_ttAd != null)
                _ttAd.destroy();
            // Takes the oldest loaded ad first.
            _ttAd = _ttAds.remove(0);
            bindAdListener(_ttAd);
            _ttAd.render();
            Log.e("idiom_app", "TTExpressPlayer:show3:"+_ttAds.size());
        }
        // Refills below three queued ads, two requests each time. For example, with two queued,
        // show takes one, leaves one, and requests two more.
        if (_ttAds == null || _ttAds.size() < 3) {
            Log.e("idiom_app", "TTExpressPlayer:show2:");
            loadExpressAd(TTAdPlayer.EXPRESS_ID_N, 1);
            loadExpressAd(TTAdPlayer.EXPRESS_ID_V, 1);
        }
    }
}

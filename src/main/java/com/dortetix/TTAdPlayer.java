/*
 * Runs the app's ads through the ad SDK's TTAdNative: a splash screen with a bottom logo strip, a
 * preloaded reward video, and a bottom image banner. It also forwards express and interaction ads
 * to helper players. init must run first, because every other method uses the activity, the SDK
 * handle and the AdsPlayer it stores. Splash, video and banner results are reported to that
 * AdsPlayer, and reward-video outcomes also go to JS through JSBridge.rewardVideoCode and
 * rewardVideoBack. View changes are posted with runOnUiThread, so they happen on the UI thread
 * whatever thread calls in.
 */
package com.dortetix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dortetix.wordPK.R;

import demo.JSBridge;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

/**
 * Implements WeakHandler.IHandler so that mHandler can deliver the delayed splash-timeout message
 * to handleMsg.
 */
public class TTAdPlayer implements WeakHandler.IHandler{

    /**
     * Slot IDs passed to AdSlot.setCodeId by the loaders; they are public and not final, so they
     * can be assigned before the ads load.
     */
    public static String SPLASH_ID = "";
    public static String BANNER_ID = "";
    public static String INTERACTION_ID = "937441874";
    public static String REWARD_VIDEO_ID = "937441583";
    public static String EXPRESS_ID_S = "937441555";
    public static String EXPRESS_ID_N = "937441890";
    public static String EXPRESS_ID_V = "937441658";
    private static Dictionary AD_IDS = new Hashtable();

    //开屏广告加载超时时间(ms)
    private static final int AD_TIME_OUT = 3000;
    /**
     * The message code that loadSplashAd posts with a delay and handleMsg checks.
     */
    private static final int MSG_GO_MAIN = 1;
    private final WeakHandler mHandler = new WeakHandler(this);
    private TTAdNative _ttadNative;
    private RelativeLayout  _splashContainer;
    private Button _creativeButton;
    private ImageView _bottomLogo;
    private Activity _activity;
    /**
     * Stays null until the first splash callback; handleMsg uses Boolean.TRUE.equals, so null
     * counts as not loaded.
     */
    private Boolean _splashHasLoaded;
    private TTSplashAd _splashAd;
    private TTNativeAd _bannerAds;
    private RelativeLayout  _bannerContainer;
    private TTExpressPlayer _expressPlayer;
    private TTInteractionPlayer _interactionPlayer;
    private TTExpressSimPlayer _expressSimPlayer;
    /**
     * The preloaded reward video, set by onRewardVideoAdLoad and cleared by showAVideo, so each
     * loaded ad is shown once.
     */
    private TTRewardVideoAd _ttRewardVideoAd;
    /**
     * True from showAVideo until the ad closes or errors; onAdClose answers JS only while it is
     * set, so one show gets one answer.
     */
    private volatile boolean _videoShowing = false;
    RelativeLayout  _logoView;
    /**
     * Receives every video and banner event; it must be set through init before any ad callback
     * fires.
     */
    private AdsPlayer _player;

    public TTAdPlayer() {
    }

    /**
     * Must be called before any other method. Constructing TTExpressPlayer already starts its
     * first two express loads.
     */
    public void init(Activity activity, TTAdNative ttadNative, AdsPlayer ad, ViewGroup expresscontainer)
    {
        Log.v("shooter", "TTAdPlayer init:");
        _activity = activity;
        _ttadNative = ttadNative;
        _player = ad;

        _expressPlayer = new TTExpressPlayer(_activity,_ttadNative, expresscontainer);
        _interactionPlayer = new TTInteractionPlayer(_activity,_ttadNative);
        _expressSimPlayer = new TTExpressSimPlayer(_activity,_ttadNative);

        // The banner's container sits at the bottom of the game's content, above the express layers.
        FrameLayout.LayoutParams bannerLP = new FrameLayout.LayoutParams(FrameLayout.
                LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Created once here; later banner methods still null-check it before touching it.
        _bannerContainer = new RelativeLayout(_activity.getApplicationContext());
        _activity.addContentView(_bannerContainer, bannerLP);
    }

    //加载开屏广告
    public void showSplash()
    {
        Point p = new Point();
        _activity.getWindowManager().getDefaultDisplay().getSize(p);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.
                LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // This leaves a 265 px strip at the bottom that the splash does not cover. _logoView sits
        // at the parent bottom and receives the logo layout in addBottomLogo.
        lp.bottomMargin = 265;

        // 开屏广告容器
        Log.v("idiom_app", "splashContainer init...");
        // The splash area covers the game except for the bottom strip that _logoView fills.
        _splashContainer = new RelativeLayout (_activity.getApplicationContext());
        _splashContainer.setLayoutParams(lp);

        _activity.addContentView(_splashContainer,lp);

        // 底部容器
        // addContentView puts the strip in the content FrameLayout, so it goes to the bottom by gravity.
        FrameLayout.LayoutParams bottomLP = new FrameLayout.LayoutParams(FrameLayout.
                LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        bottomLP.bottomMargin = 0;
        _logoView = new RelativeLayout(_activity.getApplicationContext());
        _logoView.setLayoutParams(bottomLP);
        _logoView.setBottom(0);
        _activity.addContentView(_logoView,bottomLP);

        // The load starts only after both containers exist, because its callbacks fill or hide
        // _splashContainer and _logoView.
        loadSplashAd();
    }

    /**
     * Called from onSplashAdLoad. Stores the ad, then on the UI thread puts its splash view into
     * the container and adds the logo below it.
     */
    private void addSplash(TTSplashAd ad)
    {
        Log.v("idiom_app", "addSplash...");

        _splashAd = ad;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.v("idiom_app", "addSplash...3");
                //获取SplashView
                View view = _splashAd.getSplashView();
                // Clearing first keeps only one splash view in the container.
                _splashContainer.removeAllViews();
                //把SplashView 添加到ViewGroup中
                _splashContainer.addView(view);
                RelativeLayout.LayoutParams adLP = new RelativeLayout.LayoutParams(RelativeLayout.
                        LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                addBottomLogo();
            }
        });


    }

    //加载视频广告
    public void loadVideo()
    {
        // Requests the reward video with orientation 1; the loaded ad waits in _ttRewardVideoAd
        // until showAVideo uses it.
        loadVideoAd(REWARD_VIDEO_ID,1);
    }

    /**
     * The orientation value is passed to setOrientation unchanged. loadVideo and every reload pass 1.
     */
    private void loadVideoAd(String id,int orientation)
    {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation) //期望视频的播放方向：横屏或竖屏
                .build();
        //请求广告
        Log.v("idiom_app", "loadTTVideo java");
        // The listener runs asynchronously; showAVideo called before onRewardVideoAdLoad finds no
        // ad and answers 1.
        _ttadNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("idiom_app", "loadTTVideo error "+message + " "+code);
                // A failed load is no show, so JS gets no answer: showAVideo answers 1 itself when no
                // ad is ready. _ttRewardVideoAd is left untouched, so an ad loaded earlier and not
                // yet shown is still used by showAVideo.
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
            }

            //视频广告的素材加载完毕的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.v("idiom_app", "onRewardVideoAdLoad");
                // A newer load replaces any ad that has not been shown yet.
                _ttRewardVideoAd = ad;
                _ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.v("idiom_app", "onTTAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.v("idiom_app", "onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        // The next video is requested before results are reported, so a later
                        // showAVideo is likely to find one ready.
                        loadVideoAd(REWARD_VIDEO_ID,1);
                        _player.videoClosed();

                        // The answer to JS is sent here with whatever code completion or skip
                        // stored, for example 0 after onVideoComplete, or 1 after onSkippedVideo.
                        if (_videoShowing)
                            JSBridge.rewardVideoBack();
                        _videoShowing = false;
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        // Completion only records code 0; JS hears it when onAdClose calls
                        // rewardVideoBack.
                        loadVideoAd(REWARD_VIDEO_ID,1);
                        _player.videoComplete();
                        JSBridge.rewardVideoCode = 0;
                    }

                    @Override
                    public void onVideoError() {
                        // An error answers JS with 1 at once and clears _videoShowing, so a later
                        // onAdClose sends no second answer.
                        _player.videoError();
                        _videoShowing = false;
                        JSBridge.rewardVideoCode = 1;
                        JSBridge.rewardVideoBack();
                        Log.w("穿山甲广告报错", "++++++++++++++++++++++++++++");

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    }

                    @Override
                    public void onSkippedVideo() {
                       // A skip records code 1; the answer is sent later by onAdClose.
                       loadVideoAd(REWARD_VIDEO_ID,1);
                        //跳过广告
                        _player.videoSkiped();
                        JSBridge.rewardVideoCode = 1;
                    }
                });
                _ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long l, long l1, String s, String s1) {
                    }

                    @Override
                    public void onDownloadPaused(long l, long l1, String s, String s1) {
                    }

                    @Override
                    public void onDownloadFailed(long l, long l1, String s, String s1) {
                    }

                    @Override
                    public void onDownloadFinished(long l, String s, String s1) {
                    }

                    @Override
                    public void onInstalled(String s, String s1) {
                    }
                });
            }
        });
    }

    /**
     * Shows the preloaded video if there is one. Otherwise it answers JS with code 1 right away
     * and starts a new load.
     */
    public void showAVideo()
    {

        Log.v("idiom_app", "showTTVideo java:");
        if(_ttRewardVideoAd != null)
        {
            // The ad is copied to a local and the field cleared before showing, so a second call
            // finds no ad and answers 1 instead of reshowing it.
            final TTRewardVideoAd ad = _ttRewardVideoAd;
            _ttRewardVideoAd = null;
            _videoShowing = true;
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //展示广告
                    ad.showRewardVideoAd(_activity);
                }
            });
        }else
        {
            // No ad is ready, for example after a failed load or just after a show, so JS gets
            // failure code 1 without waiting.
            JSBridge.rewardVideoCode = 1;
            JSBridge.rewardVideoBack();
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadVideo();
                }
            });

        }
    }


    /**
     * offy is the ad's distance from the container bottom in 750-wide design units, as
     * TTExpressPlayer uses it.
     */
    public void showExpress(float offy){
        _expressPlayer.show(offy);
    }
    public void changeExpressPos(float offy){
        _expressPlayer.changePos(offy);
    }

    public void hideExpress(){
        _expressPlayer.hide();
    }

    public void showSimExpress(){
        _expressSimPlayer.show();
    }

    public void hideSimExpress(){
        _expressSimPlayer.hide();
    }

    public void showInteraction(){
        _interactionPlayer.show();
    }
    /**
     * Makes the container visible and loads a banner only when none is held. A banner kept by
     * closeBanner is reused without a new request.
     */
    public void showBanner(){
        Log.v("idiom_app", "showTTBanner java:");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(_bannerContainer != null)
                    _bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        if(_bannerAds == null)
            loadBannerAd(BANNER_ID);
    }

    /**
     * Only hides the container; _bannerAds is kept, so the next showBanner shows it again without
     * loading.
     */
    public void closeBanner(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(_bannerContainer != null)
                    _bannerContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Clears the banner views and drops the ad on the UI thread. The next showBanner then loads a
     * new one.
     */
    public void removeBanner()
    {
        Log.v("idiom_app", "removeBanner java:");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(_bannerContainer != null)
                {
                    _bannerContainer.removeAllViews();
                    _bannerAds = null;
                }
            }
        });

        // This call does not wait for the posted runnable, so _player may hear of the removal
        // before the views are cleared.
        _player.bannerRemoved();
    }

    /**
     * Inflates R.layout.logo with _logoView as the parent for its layout params, without attaching
     * it, then adds it to the bottom strip.
     */
    private void addBottomLogo()
    {
        RelativeLayout.LayoutParams bottomLP = new RelativeLayout.LayoutParams(RelativeLayout.
                LayoutParams.MATCH_PARENT, 265);

        View  logo_view = LayoutInflater.from(_activity.getBaseContext()).inflate(R.layout.logo,_logoView,false);
        if(logo_view != null)
        {
            Log.v("idiom_app", "addBottomLogo:2");
            _logoView.addView(logo_view);
        }
        else
            return;
    }

    /**
     * Hides the splash and logo rather than removing them. It can be reached from error, timeout,
     * skip, time-over and the handler, and hiding again leaves the same state.
     */
    private void removeSplash()
    {
        Log.v("idiom_app", "removeSplash...");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _splashContainer.setVisibility(View.GONE);
                if(_logoView != null)
                    _logoView.setVisibility(View.GONE);
            }
        });
    }

    //加载Banner广告
    private void loadBannerAd(String id)
    {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1) //原生广告类型：banner
                .setAdCount(1) //请求广告数量
                .build();
        //请求广告，加载到广告后，拿到广告素材自定义渲染
        _ttadNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            // A failed load leaves _bannerAds null, so the next showBanner tries again.
            @Override
            public void onError(int code, String message) {
                Log.v("idiom_app", message+"_"+code);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                Log.v("idiom_app", "bannerAdLoaded java:");
                // Only the first ad is used, matching setAdCount(1).
                if (ads.get(0) == null) {
                    return;
                }

                addBanner(ads.get(0));
            }
        });
    }

    /**
     * Stores the ad before posting, so a showBanner arriving in between does not start another
     * load.
     */
    private void addBanner(TTNativeAd ad)
    {
        if (ad == null) {
            return;
        }
        _bannerAds = ad;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView image = new ImageView(_activity);
                image.setAdjustViewBounds(true);
                // A new banner replaces any image already in the container.
                _bannerContainer.removeAllViews();
                _bannerContainer.addView(image, new RelativeLayout.LayoutParams(RelativeLayout.
                        LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                setAdData(image, _bannerAds);
            }
        });
    }

    /**
     * Fetches the ad's first image on a background thread and sets it on the view. It registers
     * the container for interaction, with view as the only click view.
     */
    private void setAdData(View view,TTNativeAd ad)
    {
        final ImageView image = (ImageView) view;
        // Read on the calling thread before the download thread starts, so the thread only needs
        // the URL string.
        final String url = ad.getImageList().get(0).getImageUrl();
        // The ad's image is fetched off the UI thread and shown on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    _activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            image.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    Log.w("idiom_app", "banner image: " + e);
                }
            }
        }).start();
        // The image is the only click view; the empty list passed next means no creative views are
        // registered.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        ad.registerViewForInteraction(_bannerContainer, clickViews, new ArrayList<View>(), new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Log.v("idiom_app", "banner onAdClicked");
                // Both click kinds report the same bannerClicked event to _player.
                _player.bannerClicked();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                _player.bannerClicked();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Log.v("idiom_app", "banner onAdShow");
            }
        });
    }


    /**
     * Runs when the delayed timeout posted by loadSplashAd fires.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_GO_MAIN:
                // The splash is hidden only if no splash callback came first. For example, an
                // error at 1000 ms sets the flag and hides it, so the message at 3000 ms does
                // nothing.
                if (!Boolean.TRUE.equals(_splashHasLoaded)) {
                    removeSplash();
                }
                break;
        }
    }


    /**
     * Posts the timeout, then requests the splash with the same AD_TIME_OUT of 3000 ms passed to
     * the SDK.
     */
    private void loadSplashAd()
    {
        //设置超时
        Log.v("idiom_app", "loadSplashAd...");
        // Posted before the request, so a request that never calls back still gets the splash
        // hidden.
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SPLASH_ID)//广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        Log.v("idiom_app", "loadSplashAd...2");
        //请求广告，对请求回调的广告作渲染处理
        _ttadNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v("idiom_app", "Splash error" + message);
                // Setting the flag first stops the pending timeout message from hiding it a second
                // time.
                _splashHasLoaded = true;
                removeSplash();
            }

            @Override
            public void onTimeout() {
                _splashHasLoaded = true;
                removeSplash();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.v("idiom_app", "Splash 开屏广告请求成功");
                _splashHasLoaded = true;
                // Removes every pending message on mHandler; MSG_GO_MAIN is the only one, so a
                // loaded splash is not cut off at 3000 ms.
                mHandler.removeCallbacksAndMessages(null);
                if (ad == null) {
                    return;
                }
                //获取SplashView
                addSplash(ad);
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.v("idiom_app", "Splash onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.v("idiom_app", "Splash onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.v("idiom_app", "Splash onAdSkip");
                        // Skipping or running out the splash time both hide the splash and the
                        // logo strip.
                        removeSplash();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.v("idiom_app", "Splash onAdTimeOver");
                        removeSplash();
                    }
                });

            }
        }, AD_TIME_OUT);
    }
}

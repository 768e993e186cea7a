/*
 * Sends the game's ad requests to two ad networks. initAds starts the TT SDK, builds a shared
 * full-screen express layer and creates one TTAdPlayer and one GdtAdPlayer. The static methods
 * then send each request to the matching player by a platform string, "gdt" or "tt". They reach
 * the players through the instance stored by initAds, so initAds must run first or they throw
 * NullPointerException. An unknown platform string falls to default and does nothing, while a null
 * string makes the switch throw NullPointerException.
 */
package com.dortetix;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import demo.MainActivity;

public class AdsPlayer{

    /**
     * Set by initAds, and the only link the static entry points have to the two players.
     */
    private static AdsPlayer _player = null;
    public TTAdNative ttadNtv;
    public TTAdManager ttadMgr;

    public static String USER_ID = "0";
    private MainActivity _activity;

    private TTAdNative _ttadNative;

    public TTAdPlayer _ttAdPlayer;
    private GdtAdPlayer _gdtAdPlayer;
    private RelativeLayout _expressLayer;

    public void initAds(MainActivity activity){
        _player = this;
        _activity = activity;
 
        // The SDK is started before createAdNative, which is called on the manager this returns.
        ttadMgr =  TTAdSdk.init(activity, 
    			new TTAdConfig.Builder()
                .appId("YOUR_TT_APP_ID")
                .appName("成语多多")
    			.useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
    			.titleBarTheme(1)
    			.allowShowNotify(true) //是否允许sdk展示通知栏提示
    			.allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
    			.directDownloadNetworkType(4, 5, 3) //允许直接下载的网络状态集合
    			.supportMultiProcess(false)//是否支持多进程，true支持
                .build());
        ttadNtv = ttadMgr.createAdNative(activity);

        // One full-screen layer is added over the activity content and stays hidden until an
        // express ad shows. It is handed to both players, so their express views share one parent.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        _expressLayer = new RelativeLayout(_activity.getApplicationContext());
        _expressLayer.setLayoutParams(lp);
        activity.addContentView(_expressLayer, lp);
        _expressLayer.setVisibility(View.GONE);

        // The TT player gets the ad native built above, so it must be created after SDK init and
        // after the layer exists.
        _ttAdPlayer = new TTAdPlayer();_ttAdPlayer.init(activity, ttadNtv, this, _expressLayer);
        
    	// The GDT player is built after the layer exists, since it receives the same layer.
    	initGdtAd();

    }

    private void initGdtAd() {
        Log.v("idiom_app", "initGdtAd java:");
        registerGdtAds(_activity);
    }
    
    public void registerGdtAds(MainActivity activity) {
		Log.v("shooter", "registerGdtAds java:");
		_gdtAdPlayer = new GdtAdPlayer();
		_gdtAdPlayer.init(activity, this, _expressLayer);
	}

	/**
	 * h is passed unchanged to the chosen player's express view.
	 */
	public static void changeExpressPos(String platform,float h) {
		switch (platform) {
			case "gdt":
				_player._gdtAdPlayer.changeExpressPos(h);
				break;
			case "tt":
				_player._ttAdPlayer.changeExpressPos(h);
				break;

			default:
				break;
		}
	}

    /**
     * Only tt removes a banner; gdt and any other value just log.
     */
    public static void hideBanner(String platform) {
		Log.v("shooter", "hideBanner java:" + platform);
		switch (platform) {
			case "gdt":
				break;
			case "tt":
				_player._ttAdPlayer.removeBanner();
				break;

			default:
				break;
		}
	}

	/**
	 * Hides express ads on both networks whatever shows, so callers pass no platform.
	 */
	public static void hideExpress() {
		_player._ttAdPlayer.hideExpress();
        _player._gdtAdPlayer.hideExpress();
    }

	public static void hideInteraction(String platform) {
		Log.v("idiom_app", "hideInteraction java:" + platform);
		switch (platform) {
			case "gdt":
				break;
			case "tt":
				break;

			default:
				break;
		}
	}

	public static void hideIntersti(String platform) {
		Log.v("shooter", "hideIntersti java:" + platform);
		switch (platform) {
			case "gdt":

				break;
			case "tt":
				break;

			default:
				break;
		}
	}
    /**
     * Like hideExpress, this acts on both networks and takes no platform argument.
     */
    public static void hideSimExpress() {
        _player._ttAdPlayer.hideSimExpress();
        _player._gdtAdPlayer.hideSimExpress();
	}

    public static void loadIntersti(String platform) {
		Log.v("shooter", "loadIntersti java:");
	}

/**
 * Starts a reward video load on both networks, so either platform can be shown next.
 */
public static void loadVideo() {
        Log.v("shooter", "loadVideo java:");
        _player._ttAdPlayer.loadVideo();
        _player._gdtAdPlayer.loadVideo();
}

	public void bannerRemoved() {
		
	}


	public void bannerClicked() {
		
	}

	public static void showABanner(String platform) {
		Log.v("shooter", "showABanner java:" + platform);
		switch (platform) {
			case "gdt":
				_player._ttAdPlayer.closeBanner();
				break;
			case "tt":
				_player._ttAdPlayer.showBanner();
				break;
		
			default:
				break;
		}
	}

	/**
	 * For gdt, GdtAdPlayer reports the outcome to JS through JSBridge; this method only picks the
	 * network.
	 */
	public static void showAVideo(String platform) {
		Log.w("shooter", "showAVideo java:" + platform);
		switch (platform) {
			case "gdt":
				_player._gdtAdPlayer.showAVideo();
				break;
			case "tt":
				_player._ttAdPlayer.showAVideo();
				break;
		
			default:
				break;
		}
    }

	public void videoError() {
    }

    public void videoComplete() {
    }

    public void videoSkiped() {
    }
    
    public void videoClosed() {
    }

	/**
	 * Unlike showSimExpress, this passes h on to the chosen player.
	 */
	public static void showExpress(String platform,float h) {
        switch (platform) {
            case "gdt":
                _player._gdtAdPlayer.showExpress(h);
                break;
            case "tt":
                _player._ttAdPlayer.showExpress(h);
                break;
        
            default:
                break;
        }
	}

    /**
     * gdt maps to the GDT interstitial player, while tt goes to the TT interaction ad.
     */
    public static void showInteraction(String platform){
        Log.v("idiom_app", "showInteraction java:" + platform);
        switch (platform) {
            case "gdt":
                _player._gdtAdPlayer.showIntersti();
            break;
            case "tt":
                _player._ttAdPlayer.showInteraction();
                break;
            default:
                break;
        }
    }

    public static void showSimExpress(String platform) {
        switch (platform) {
            case "gdt":
                _player._gdtAdPlayer.showSimExpress();
                break;
            case "tt":
                _player._ttAdPlayer.showSimExpress();
                break;
            default:
                break;
        }
    }
}

/*
 * Loads and shows GDT reward videos and passes express and interstitial calls to helper players
 * built in init, which must run before any of those calls. loadVideo replaces the ad object and
 * clears the loaded flags, and onADLoad sets _videoAdLoaded again. showAVideo checks that flag,
 * hasShown and the expiry time before showing. _showPending marks a show in progress and is
 * cleared by whichever of onADClose or onError comes first, so these callbacks answer a show at
 * most once. Each close starts a new load.
 */
package com.dortetix;

import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import demo.JSBridge;
import demo.MainActivity;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Plays GDT reward videos and reports the outcome to JS through JSBridge.rewardVideoCode, once per
 * show when the ad closes: 0 when the video completed or rewarded, 1 when it was closed before.
 * Express and interstitial calls are handed to helper players.
 */
public class GdtAdPlayer implements RewardVideoADListener{

    public static String REWARD_VIDEO_ID = "YOUR_GDT_REWARD_VIDEO_ID";//激励视频 id
    public static String APP_ID = "YOUR_GDT_APP_ID";//应用 id
    public static String EXPRESS_ID_S = "YOUR_GDT_EXPRESS_ID_S";
    public static String EXPRESS_ID_N = "YOUR_GDT_EXPRESS_ID_N";
    public static String EXPRESS_ID_V = "YOUR_GDT_EXPRESS_ID_V";
    public static String INTERACTION_ID = "YOUR_GDT_INTERACTION_ID";
        
    private Boolean _videoCached = false;
    private Boolean _videoAdLoaded = false;
    /**
     * True from showAD until onADClose or onError answers JS; it keeps a second callback from
     * answering again.
     */
    private boolean _showPending = false;
    
    private static Dictionary AD_IDS = new Hashtable();

    private AdsPlayer _player;

    private MainActivity _activity;
    private RewardVideoAD _rewardVideoAD;

    private GdtInterstiPlayer _interstiPlayer;
	private GdtExpressPlayer _expressPlayer;
    private GdtExpressSimPlayer _expressSimPlayer;

    public GdtAdPlayer() {
        
    }

    /**
     * Both express helpers take the layer shared with the TT player, so their views sit in the
     * same parent.
     */
    public void init(MainActivity activity, AdsPlayer player, ViewGroup expressLayer) {
        _activity = activity;
        _player = player;

        _interstiPlayer = new GdtInterstiPlayer();
        _interstiPlayer.init(activity, player);

        _expressPlayer = new GdtExpressPlayer(_activity, expressLayer);
        _expressSimPlayer = new GdtExpressSimPlayer(_activity, expressLayer);
    }

    public void hideExpress() {
        _expressPlayer.hide();
    }

    public void hideSimExpress() {
        _expressSimPlayer.hide();
    }

    public boolean checkLoadedExpress() {
        return _expressPlayer.checkLoaded();
    }

    public void showExpress(float h) {
		_expressPlayer.show(h);
    }

    public void removeIntersti() {
        _interstiPlayer.remove();
    }

    public void loadIntersti() {
        _interstiPlayer.load();
    }

    public void showIntersti() {
        _interstiPlayer.show();
    }

    public void changeExpressPos(float h) {
        _expressPlayer.changePos(h);
    }

    public void showSimExpress() {
        _expressSimPlayer.show();
    }

    private void loadVideoAd(String adId,int tag) {
    }

    public void loadVideo() {
        //创建激励视频广告实例,第一个参数为应用 ID,第二个参数为激励视频广告位 ID,第三个参数为广告状态监听器
        _rewardVideoAD = new RewardVideoAD(_activity, APP_ID, REWARD_VIDEO_ID, this);
        _videoCached = _videoAdLoaded = false;
        _rewardVideoAD.loadAD();
        Log.w("shooter", "showGdtVideo loadVideo:");
    }

    public void showAVideo() {
        Log.v("shooter", "showGdtVideo java:");
        // Each branch that cannot show starts a new load and answers JS at once with 1, so the
        // game is not left waiting.
        if (!_videoAdLoaded || _rewardVideoAD == null) {
            Log.w("shooter", "成功加载广告后再进行广告展示！");
            loadVideo();
            JSBridge.rewardVideoCode = 1;

            JSBridge.rewardVideoBack();
        }
        else if (_rewardVideoAD.hasShown()) {
            Log.w("shooter", "此条广告已经展示过，请再次请求广告后进行广告展示！");
            loadVideo();
            JSBridge.rewardVideoCode = 1;
            JSBridge.rewardVideoBack();
        }
        else if (SystemClock.elapsedRealtime() < _rewardVideoAD.getExpireTimestamp() - 1000) {
            // The code is set to 1 before showing, so a close with no reward or completion reports
            // 1. The answer waits for onADClose or onError.
            JSBridge.rewardVideoCode = 1;
            _showPending = true;
            _rewardVideoAD.showAD();
        }
        else{
            Log.w("shooter", "激励视频广告已过期，请再次请求广告后进行广告展示！");
            loadVideo();
            JSBridge.rewardVideoCode = 1;
            JSBridge.rewardVideoBack();
        }
    }
    
    /**
     * 广告加载成功，可在此回调后进行广告展示
     **/
    @Override
    public void onADLoad() {
    	// Only after this callback can showAVideo reach a show branch.
    	_videoAdLoaded = true;
		Log.w("shooter", "gdt onADLoad...");
    }
    
    /**
     * 视频素材缓存完成
     */
    @Override
    public void onVideoCached() {
    	_videoCached = true;
		Log.w("shooter", "gdt onVideoCached...");
    }
    
    /**
     * 广告页面展示
     */
    @Override
    public void onADShow() {
		Log.w("shooter", "gdt  onADShow..." );
    }
    
    /**
     * 广告曝光
     */
    @Override
    public void onADExpose() {
    	Log.v("shooter", "gdt onADExpose..." );
    }
    
    /**
     * 激励视频触发激励（观看视频大于一定时长或者视频播放完毕）
     */
    @Override
    public void onReward() {
    	Log.w("shooter", "gdt onReward..." );
        // This 0 is what onADClose later sends to JS.
        JSBridge.rewardVideoCode = 0;
        _player.videoClosed();
    }
    
    /**
     * 广告被点击
     */
    @Override
    public void onADClick() {
    	Log.v("shooter", "gdt onADClick clickUrl: " +
                (String) _rewardVideoAD.getExts().get("clickUrl"));
    }
    
    /**
     * 视频播放完毕
     */
    @Override
    public void onVideoComplete() {
    	Log.w("shooter", "gdt onVideoComplete" );
        // Completion only sets the code; onADClose sends it, so a watched video reaches JS once.
        JSBridge.rewardVideoCode = 0;
       _player.videoComplete();
    }
    
    /**
     * 广告被关闭
     */
    @Override
    public void onADClose() {
    	Log.w("shooter", "gdt onADClose");
        // The code is 1 from showAVideo unless onReward or onVideoComplete set 0.

       _player.videoComplete();

        // Reloads right away so the next showAVideo finds a fresh ad. A show that onError already
        // answered gets no second answer.
        boolean pending = _showPending;
        // The flag is cleared before loadVideo, so an error from the new load is only logged and
        // does not answer JS again.
        _showPending = false;
        loadVideo();
        if (pending) {
            JSBridge.rewardVideoBack();
        }
    }


    public void closeBanner() {
	}

public void removeBanner() {
    }

    public void showBanner() {
    }

	
    @Override
    public void onError(AdError error) {
        Log.w("shooter",String.format(Locale.getDefault(),"onError, error code: %d, error msg: %s",
        		error.getErrorCode(), error.getErrorMsg()));

        // An error while a show is pending reports 1 to JS.
        if (_showPending) {
            _showPending = false;
            JSBridge.rewardVideoCode = 1;
            JSBridge.rewardVideoBack();
        }
    	Log.w("广点通广告报错","++++++++++++++++++++++++++++");
    }
}

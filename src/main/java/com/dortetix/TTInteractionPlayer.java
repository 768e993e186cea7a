/*
 * Loads and shows one interstitial-style express ad per show() call, then reports its dismissal to
 * the JavaScript side. show() requests a single ad. The load callback stores it in _ad, binds
 * listeners and starts rendering, and the render-success callback displays it over the activity.
 * On dismissal, a JSON object with "interaction" set to "1" is sent through
 * ExportJavaFunction.CallBackToJS under the name "showInteraction" on JSBridge. Nothing is
 * preloaded, so each show waits for a fresh load.
 */
package com.dortetix;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import demo.JSBridge;

import java.util.List;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class TTInteractionPlayer {

    private TTAdNative _ttAdNative;
    private Activity _activity;

    private View _adView;
    private TTNativeExpressAd _ad;
    private Context _context;

    public TTInteractionPlayer(Activity activity, TTAdNative api) {
        this._activity = activity;
        _ttAdNative = api;

        _context = _activity.getApplicationContext();
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        // Listener callbacks act on the ad passed in, so each load shows the ad it rendered.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
			public void onAdClicked(View view, int type) {
			}

			@Override
			public void onAdShow(View view, int type) {
			}

            @Override
            public void onAdDismiss() {				
				// The JS callback is posted to the activity's UI thread instead of being made
				// directly inside the SDK callback.
				_activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						JSONObject retObj = new JSONObject();
						try {
							retObj.put("interaction", "1");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						ExportJavaFunction.CallBackToJS(JSBridge.class,"showInteraction", retObj.toString());
					}
				});
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("idiom_app", " Interaction render fail:" + msg + ":" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("idiom_app", "Interaction render success:");
                // The ad is displayed only here, after rendering succeeds. A render failure is
                // only logged.
                ad.showInteractionExpressAd(_activity);
            }

        });
        // 4: download-type ad
        if (ad.getInteractionType() != 4) {
            return;
        }
        // Reached only for that interaction type. Every other ad returns above with just the
        // interaction listener bound.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
               
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
				
            }

            @Override
            public void onInstalled(String fileName, String appName) {
	
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
				
            }
        });
    }



    public void hide() {
        Log.e("idiom_app", "TTInteractionPlayer:hide");

        // Posted to the UI thread because it changes a view's visibility. It does nothing when
        // _adView is null, and clearing the field makes a repeated hide a no-op.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_adView != null) {
                    _adView.setVisibility(View.GONE);
                    _adView = null;
                }
            }
        });
    }

    public void show() {


        Log.e("idiom_app", "TTInteractionPlayer:show");

        // Requests one ad per call, with the express view sized 350 by 350 and images 640 by 320.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TTAdPlayer.INTERACTION_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
				.setExpressViewAcceptedSize(350, 350)
                .setImageAcceptedSize(640, 320)
				.build();

        // On error the failure is only logged, so the JS side gets no showInteraction callback for
        // this call.
        _ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

				Log.e("idiom_app", "loadInteractionAd error:" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e("idiom_app", "onInteractionAdLoad loaded:");
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad of the list is used, and _ad is overwritten by each successful
                // load.
                _ad = ads.get(0);
                //bind ad
                bindAdListener(_ad);
                _ad.render(); //调用render开始渲染广告
            }
        });
    }
}

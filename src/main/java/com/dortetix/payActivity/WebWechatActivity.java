/*
 * Runs a WeChat payment in one of two modes chosen by the "activity_type" extra. With 1000, a
 * PayManager for the product starts the payment with a WechatPayResultHandler, and Back asks it to
 * query the order. Any other value uses setupWebView and loads baseUrl + "h5/?out_trade_no=" +
 * orderId + "&fromgame=" + the GAME_ID meta-data in a hidden WebView. setupWebView sets
 * MainPayActivity.isWechatCallback, so MainPayActivity.onResume queries the result when the user
 * returns. isPayFinished, which is static and reset in onCreate, makes onResume close this
 * activity.
 */
package com.dortetix.payActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import app.request.HttpRequestThread2;
import app.login.util.ApkUtils;
import app.pay.model.PayInfo;
import app.pay.ui.PayManager;
import app.pay.ui.WechatChromeClient;
import app.pay.ui.WechatJsBridge;
import app.pay.ui.WechatPayResultHandler;
import app.pay.ui.WechatPayWebClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WebWechatActivity extends Activity {
	public WebView webView;
	public PayManager payHelper;
	/**
	 * -1 when the extra is missing, which selects the web-page mode.
	 */
	public int activityType;
	public PayInfo productInfo;
	public String orderId;
	/**
	 * Static; once it is true, the next onResume hides the WebView and finishes.
	 */
	public static boolean isPayFinished;
	public static ChangeQuickRedirect changeQuickRedirect;

	public final void setupWebView() {
		if (PatchProxy.proxy(new Object[]{ }, this, changeQuickRedirect,
				false, 1841, new Class[]{ }, Void.TYPE).isSupported) {
			return;
		}
		Object obj = new WechatJsBridge(this);
		// The bridge is registered under "AndroidWebView", the same name the other pay pages use.
		webView.addJavascriptInterface(obj, "AndroidWebView");
		WechatPayWebClient client = new WechatPayWebClient(this, 
				(byte) 0);
		webView.setWebViewClient(client);
		WechatChromeClient chrome = new WechatChromeClient(this, 
				(byte) 0);
		webView.setWebChromeClient(chrome);
		setContentView(webView);
		// The WebView is set as content but kept hidden (GONE), so the page loads without being
		// shown.
		webView.setVisibility(View.GONE);
		// Marks the WeChat flow for MainPayActivity.onResume and clears any bank result flag.
		MainPayActivity.isBankResult = false;
		MainPayActivity.isWechatCallback = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{ savedInstanceState }, this,
				changeQuickRedirect, false, 1839, new Class[]{ Bundle.class },
				Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Intent dataIntent = getIntent();
		activityType = dataIntent.getIntExtra("activity_type", -1);
		orderId = dataIntent.getStringExtra("wechat_orderId");
		productInfo = ((PayInfo) dataIntent
				.getSerializableExtra("ProductInfo"));
		isPayFinished = false;
		webView = new WebView(this);
		// Pages are decoded as UTF-8 unless they declare otherwise.
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setJavaScriptEnabled(true);
		// Mode 1000 hands the payment to PayManager; here the WebView is created but setupWebView
		// is never called.
		if (activityType == 1000) {
			payHelper = new PayManager(this, productInfo);
			WechatPayResultHandler t = new WechatPayResultHandler(this);
			payHelper.startPay(t);
		} else {
			setupWebView();
			String gameId = ApkUtils.getMetaValue(this, "GAME_ID");
			String url = HttpRequestThread2.baseUrl + "h5/?out_trade_no=" + orderId +
                         "&fromgame="+gameId;
			webView.loadUrl(url);
		}
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 1844, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		// Loading is stopped, child views removed and the WebView destroyed, then the field is
		// nulled so nothing uses the destroyed view.
		webView.stopLoading();
		webView.removeAllViews();
		webView.destroy();
		webView = null;
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		PatchProxyResult result = PatchProxy.proxy(
				new Object[]{ Integer.valueOf(paramInt), paramKeyEvent }, 
				this, changeQuickRedirect, false, 1843, new Class[]{ 
						Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		if (paramInt == KeyEvent.KEYCODE_BACK) {
			// Back first goes back in page history and consumes the event.
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
			// In mode 1000 with a PayManager, Back asks it to query the order instead of closing;
			// in every other case Back finishes the activity.
			if ((payHelper != null) && (this.activityType == 1000)) {
				payHelper.queryOrder();
			} else {
				finish();
			}
		}
		return false;
	}

	@Override
	public void onResume() {
		if (PatchProxy.proxy(new Object[]{ }, this, changeQuickRedirect,
				false, 1842, new Class[]{ }, Void.TYPE).isSupported) {
			return;
		}
		// When the payment has finished by the time this activity resumes, it hides the WebView
		// and closes.
		if (isPayFinished) {
			webView.setVisibility(View.GONE);
			finish();
		}
		super.onResume();
	}
}

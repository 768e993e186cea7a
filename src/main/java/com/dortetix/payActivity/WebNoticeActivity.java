/*
 * Shows a notice page in a WebView. The URL comes from the "data_url" extra and the title from
 * "data_title", defaulting to "活动/礼包". Orientation follows MainPayActivity.isVertical. JavaScript
 * is on, JsStub is exposed as "AndroidWebView", and NoticePageClient handles page loading. The
 * header icon gets a NoticeCloseListener, and Back steps through the page history.
 */
package com.dortetix.payActivity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.pay.ui.JsStub;
import app.pay.ui.NoticeCloseListener;
import app.pay.ui.NoticePageClient;
import app.pay.ui.PayDetailView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WebNoticeActivity extends Activity {
	public String noticeUrl;
	public String noticeTitle;
	public WebView webView;
	
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Defaults used when the intent does not supply a URL or title.
	 */
	public WebNoticeActivity() {
		this.noticeUrl = "";
		this.noticeTitle = "活动/礼包";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{ savedInstanceState }, this,
				changeQuickRedirect, false, 1833, new Class[]{ Bundle.class },
				Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		noticeUrl = intent.getStringExtra("data_url");
		String title = intent.getStringExtra("data_title");
		// A missing title extra keeps the default title.
		if (title != null) {
			noticeTitle = title;
		}
		PayDetailView view = new PayDetailView(this);
		View layout = view.buildView(noticeTitle);
		this.webView = view.webView;
		view.iconView.setOnClickListener(new NoticeCloseListener(this));
		if (MainPayActivity.isVertical) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		// JavaScript is enabled before loadUrl so the page's scripts and the bridge work from the
		// first load.
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		webView.loadUrl(noticeUrl);
		Object obj = new JsStub();
		webView.addJavascriptInterface(obj, "AndroidWebView");
		NoticePageClient client = new NoticePageClient(this);
		webView.setWebViewClient(client);
		setContentView(layout);
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		PatchProxyResult result = PatchProxy.proxy(
				new Object[]{ Integer.valueOf(paramInt), paramKeyEvent }, 
				this, changeQuickRedirect, false, 1837, new Class[]{ 
						Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		// Back goes back one page while history exists; otherwise it returns false without calling
		// super, so this method never closes the activity.
		if ((paramInt == KeyEvent.KEYCODE_BACK) && (this.webView.canGoBack())) {
			this.webView.goBack();
			return true;
		}
		return false;
	}
}

/*
 * Hosts the bank-card payment page for one order in a WebView. It loads baseUrl +
 * "union/?out_trade_no=" + orderId with JavaScript on and a WebBankCardJsBridge exposed as
 * "AndroidWebView". Back moves through the page history first; at its start, Back calls
 * queryOrderStatus, which runs one PayRequestThread whose replies go to WebBankCardHandler.
 * showCancelDialog marks the bank flow as returned for MainPayActivity and, unless bankPayStatus
 * is "2", sets payResultCode to "-2" and asks whether to cancel. onCreate resets the static
 * bankPayStatus, isQueryRunning and isBankBack each time.
 */
package com.dortetix.payActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import app.request.HttpRequestThread2;
import app.pay.model.BankAccount;
import app.pay.model.PayInfo;
import app.pay.ui.BackClickListener;
import app.pay.ui.BankCardChromeClient;
import app.pay.ui.BankCardWebViewClient;
import app.pay.ui.PayDetailView;
import app.pay.ui.PayRequestThread;
import app.pay.ui.PayResultView;
import app.pay.ui.WebBankCardHandler;
import app.pay.ui.WebBankCardJsBridge;
import app.pay.util.ScreenAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WebBankCardActivity extends Activity {
	public WebView webView;
	public PayInfo productInfo;
	public BankAccount bankAccount;
	public String orderId;
	public static AlertDialog cancelDialog;
	/**
	 * "-3" after each onCreate; the value "2" makes showCancelDialog finish without asking.
	 */
	public static String bankPayStatus = "-3";
	public static boolean isQueryRunning;
	/**
	 * Read by MainPayActivity.onResume, which reports and finishes when it is true; cleared here
	 * in onCreate and in MainPayActivity and PayHistoryActivity onDestroy.
	 */
	public static boolean isBankBack;
	public static ChangeQuickRedirect changeQuickRedirect;
	@SuppressLint("HandlerLeak")
	public Handler handler = new WebBankCardHandler(this);

	public final void showCancelDialog() {
		if (PatchProxy.proxy(new Object[]{ }, this, changeQuickRedirect,
				false, 1828, new Class[]{ }, Void.TYPE).isSupported) {
			return;
		}
		// These flags are set before the status check, so even the early finish at "2" leaves
		// MainPayActivity to report and close on resume.
		MainPayActivity.isBankResult = true;
		MainPayActivity.isWechatCallback = false;
		isBankBack = true;
		if (bankPayStatus.equals("2")) {
			finish();
			return;
		}
		// Makes the code later handed to MainPayActivity.sharedProductInfo "-2".
		MainPayActivity.payResultCode = "-2";
		// 1. 构建自定义对话框的视图
		View layout = new PayResultView(this, 
				"支付尚未完成，是否取消？").rootView;
		// 2. 对话框处理
		if (cancelDialog != null && cancelDialog.isShowing()) {
			// Any earlier cancel dialog is closed so only one is shown at a time.
			cancelDialog.cancel();
		}
		cancelDialog = null;
		cancelDialog = new AlertDialog.Builder(this).create();
		cancelDialog.setCancelable(false);
		// Shown before its content is set, so the custom view replaces the default alert layout.
		cancelDialog.show();
		// 3. 对话框大小控制
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ScreenAdapter.scalePixels(570),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		cancelDialog.setContentView(layout, params);
		PayResultView.debugMode = true;
	}

	/**
	 * Static entry point that just runs queryOrderStatus on the given activity.
	 */
	public static void triggerQuery(WebBankCardActivity activity) {
		activity.queryOrderStatus();
	} 
	
	public final void queryOrderStatus() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 1827, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Only one status query thread runs at a time; onCreate resets the flag.
		if (isQueryRunning) {
			return;
		}
		isQueryRunning = true;
		new PayRequestThread(handler, productInfo).start();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{ savedInstanceState }, this,
				changeQuickRedirect, false, 1825, new Class[]{ Bundle.class },
				Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (MainPayActivity.isVertical) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		bankPayStatus = "-3";
		isQueryRunning = false;
		isBankBack = false;
		Intent intent = getIntent();
		productInfo = ((PayInfo) intent
				.getSerializableExtra("bank_ProductInfo"));
		orderId = intent.getStringExtra("bank_orderId");
		PayDetailView view = new PayDetailView(this);
		View layout = view.buildView("充值中心");
		this.webView = view.webView;
		// JavaScript is turned on before the page loads, since the bridge added below is only
		// reachable from script.
		webView.getSettings().setJavaScriptEnabled(true);
		String url = HttpRequestThread2.baseUrl + "union/?out_trade_no=" + orderId;
		webView.loadUrl(url);
		Object obj = new WebBankCardJsBridge(this);
		webView.addJavascriptInterface(obj, "AndroidWebView");
		webView.setWebChromeClient(new BankCardChromeClient(this));
		webView.setWebViewClient(new BankCardWebViewClient(this));
		view.iconView.setOnClickListener(new BackClickListener(this));
		setContentView(layout);
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		PatchProxyResult result = PatchProxy.proxy(
				new Object[]{ Integer.valueOf(paramInt), paramKeyEvent }, 
				this, changeQuickRedirect, false, 1826, new Class[]{
						Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		// While the page has history, Back goes back one page and the event is consumed.
		if ((paramInt == KeyEvent.KEYCODE_BACK) && (this.webView.canGoBack())) {
			this.webView.goBack();
			return true;
		}
		// At the start of history, Back starts a status query and returns false without calling
		// super, so this method does not close the activity.
		if (paramInt == KeyEvent.KEYCODE_BACK) {
			queryOrderStatus();
			return false;
		}
		return false;
	}
}

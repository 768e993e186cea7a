/*
 * Shows the payment screen for one product, wires its record and pay-now buttons, and reports the
 * payment outcome. onCreate works out the orientation, reads the product from the intent, reads
 * the game key and sub-game id from manifest meta-data, sizes ScreenAdapter, builds PayLayout and
 * fills its notice area from the "notice_data" preferences. The static flags isWechatCallback,
 * isBankResult, isQueryRunning, isDestroyed and payResultCode are shared with the WeChat and
 * bank-card activities, which set them before the user returns here. onResume reads those flags
 * and either queries the order result or reports and finishes. Every PayRequestThread started here
 * is handed handler, a PayResultHandler bound to this activity.
 */
package com.dortetix.payActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.pay.model.OrderItem;
import app.pay.model.PayInfo;
import app.pay.ui.GameConfig;
import app.pay.ui.PayClickListener;
import app.pay.ui.PayCountdownTimer;
import app.pay.ui.PayHistoryClickListener;
import app.pay.ui.PayLayout;
import app.pay.ui.PayRequestThread;
import app.pay.ui.PayResultHandler;
import app.pay.ui.PayResultView;
import app.pay.ui.PaySigner;
import app.pay.util.ContextHolder;
import app.pay.util.PairListener;
import app.pay.util.ScreenAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ui.kit.android.view.layout.LayoutHelper;

public class MainPayActivity extends Activity {
	/**
	 * The intent that started this activity; onCreate reads the "ProductInfo" extra from it.
	 */
	public Intent launchIntent;
	public PayLayout payView;
	/**
	 * Static listener given (payResultCode, defaultPayStatus) when the user leaves by Back or
	 * after returning from the bank page; when it is null, nobody is told.
	 */
	public static PairListener sharedProductInfo = null;
	/**
	 * Set by WebWechatActivity.setupWebView and cleared in onResume once a result query has
	 * started, so each return from the WeChat page triggers only one query.
	 */
	public static boolean isWechatCallback = false;
	public static boolean isBankResult = false;
	/**
	 * True after onDestroy and false again in onCreate; showPayResultDialog and onResume check it
	 * so that no dialog or query starts for a destroyed activity.
	 */
	public static boolean isDestroyed = false;
	public static ChangeQuickRedirect changeQuickRedirect;
	public static int pendingPayCount = 0;
	public static double payAmount;
	public static String payUrl;
	public static boolean isPayInProgress;
	public static String payChannel;
	/**
	 * Static, so the code-17 request in onCreate runs only on the first creation in the process,
	 * not on each recreation.
	 */
	public static boolean isFirstCreate = true;
	/**
	 * Code passed to sharedProductInfo; "-1" until WebBankCardActivity.showCancelDialog sets it to
	 * "-2".
	 */
	public static String payResultCode = "-1";
	public static String defaultPayStatus = "未支付";
	public PayInfo productInfo;
	/**
	 * Starts empty, so the first onCreate reads GAME_KEY from the manifest unless
	 * GameConfig.gameKey is also empty.
	 */
	public String gameKey = "";
	public String subGameId = "";
	/**
	 * Static single result dialog; each showPayResultDialog call replaces it, and onDestroy
	 * cancels it if it is showing.
	 */
	public static AlertDialog payDialog;
	/**
	 * Once true it stays true for later onCreate calls; the other pay activities read it to choose
	 * portrait or landscape.
	 */
	public static boolean isVertical;
	public int retryCount = 0;
	/**
	 * Guard that makes queryPayResult start at most one query thread at a time; onCreate clears
	 * it.
	 */
	public static boolean isQueryRunning;
	public SharedPreferences noticePrefs;
    public PayCountdownTimer payPresenter = new PayCountdownTimer(this);
	
	/**
	 * Handler given to every PayRequestThread this activity starts.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new PayResultHandler(this);

	/**
	 * Maps resultCode to the message: -1 gives the retry text, -2 the "took too long, check
	 * history" text, -3 keeps the caller's msg, and 0 or any other code gives the success text.
	 * For example, code 7 shows the same success text as 0.
	 */
	public static void showPayResultDialog(
			final MainPayActivity activity, int resultCode, String msg) {
		new StringBuilder().append(isDestroyed);
		// Stops a dialog from being attached to the window of an activity that has already been
		// destroyed.
		if (isDestroyed) {
			return;
		}
		String finalMsg = msg;
		switch (resultCode) {
		case 0:
			finalMsg = "恭喜你充值成功!";
			break;
		case -1:
			finalMsg = "支付未成功，请返回游戏重新支付!";
			break;
		case -2:
			finalMsg = "耗时过长，请查看历史记录获取订单结果!";
			break;
		case -3:
			break;
		default:
			finalMsg = "恭喜你充值成功!";
			break;
		}
		// 1. 构建自定义对话框的视图
		View layout = new PayResultView(activity,
				activity.productInfo, resultCode, finalMsg).rootView;
		// 2. 对话框处理(关闭前一个)
		if (payDialog != null && payDialog.isShowing()) {
			// The previous dialog is cancelled so only one result dialog is on screen at a time.
			payDialog.cancel();
		}
		payDialog = null;
		payDialog = new AlertDialog.Builder(activity).create();
		payDialog.setCancelable(false);
		// The dialog is shown before its content is set, so the custom layout replaces the default
		// alert layout that show() installs.
		payDialog.show();
		// 3. 对话框大小控制
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, 
				resultCode == -3 ? ScreenAdapter.scalePixels(400) : ScreenAdapter.scalePixels(350));
		payDialog.setContentView(layout, params);
		PayResultView.debugMode = true;
		// 设置布局
		Window window = payDialog.getWindow();
		// 75 scaled pixels of side padding on the decor view keep the dialog away from the screen
		// edges.
		int padding = ScreenAdapter.scalePixels(75);
		window.getDecorView().setPadding(padding, 0, padding, 0);
		// 设置内容
		window.setGravity(Gravity.CENTER);
		window.setContentView(layout,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
						resultCode == -3 ? ScreenAdapter.scalePixels(400) : ScreenAdapter.scalePixels(350)));
		// The window itself is fixed to the same height as its content: 400 scaled pixels for -3,
		// otherwise 350.
		if (resultCode == -3) {
			window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
					ScreenAdapter.scalePixels(400));
		} else {
			window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
					ScreenAdapter.scalePixels(350));
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// If a Robust patch is loaded for method id 1795, it has already run and the original body
		// is skipped; every other PatchProxy check in these activities works the same way.
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this,
				changeQuickRedirect, false, 1795, new Class[] { Bundle.class },
				Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		LayoutHelper.context = this;
		new StringBuilder("------ onCreate vertical = ").append(isVertical);
		noticePrefs = getSharedPreferences("notice_data", Context.MODE_PRIVATE);
		// 获取横竖屏状态信息，如果已经设定为竖屏那么就直接设定为竖屏
		if (!isVertical) {
			PaySigner signer = new PaySigner();
			if (!PatchProxy.proxy(new Object[] { this }, 
					signer, PaySigner.changeQuickRedirect, false, 1824, 
					new Class[] { Context.class }, Void.TYPE).isSupported) {
				WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
				int screenHeight = wm.getDefaultDisplay().getHeight();
			    int screenWidth = wm.getDefaultDisplay().getWidth();
			    if (screenHeight > screenWidth) {
			    	isVertical = true;
			    } else {
			    	isVertical = false;
			    }
			}
		} else {
			isVertical = true;
		}
		launchIntent = getIntent();
		// The product is read from the intent only when it has not already been set.
		if (productInfo == null)
			productInfo = (PayInfo) launchIntent
					.getSerializableExtra("ProductInfo");
		// An amount of 0 counts as bad product data: a "product info incorrect" toast is shown and
		// finish() is requested.
		if (productInfo.amount ==0){
			Toast.makeText(this, "商品信息不正确", Toast.LENGTH_SHORT).show();
			finish();
		}
		
		// Manifest GAME_KEY is read only when gameKey differs from GameConfig.gameKey. A missing
		// or empty value leaves GameConfig.gameKey unchanged.
		if (!gameKey.equals(GameConfig.gameKey)) {
			try {
				ApplicationInfo appInfo = getPackageManager()
						.getApplicationInfo(getPackageName(),
								PackageManager.GET_META_DATA);
				if (appInfo.metaData != null) {
					gameKey = appInfo.metaData.getString("GAME_KEY");
				}
				if (gameKey != null && !gameKey.isEmpty()) {
					GameConfig.gameKey = gameKey;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		try {
			ApplicationInfo appInfo = getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			if (appInfo.metaData != null) {
				// Bundle.getInt returns 0 for a missing SUB_GAME key, so subGameId becomes "0". If
				// the package lookup fails, PayRequestThread.subGame falls back to "1".
				int subGame = appInfo.metaData.getInt("SUB_GAME");
				subGameId = String.valueOf(subGame);
				PayRequestThread.subGame = subGameId;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			PayRequestThread.subGame = "1";
		}

		// 如果游戏没有设定可能为空
		if (TextUtils.isEmpty(productInfo.subGameId)) {
			if (subGameId != null || !subGameId.isEmpty()) {
				productInfo.subGameId = subGameId == null ? "" : subGameId;
			}
		}
		// Shared flags are reset so state left by an earlier payment screen does not carry into
		// this one.
		isDestroyed = false;
		isBankResult = false;
		isQueryRunning = false;
		isPayInProgress = false;
		// The no-title feature must be requested before setContentView, which is called further
		// down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 获取屏幕的宽高信息
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		if (ContextHolder.activity == null) {
			ContextHolder.activity = this;
		}
		// In landscape the metrics are swapped: a display reporting 2340 wide and 1080 high gives
		// ScreenAdapter a width of 1080 and a height of 2340, the same as portrait.
		if (isVertical) {
			ScreenAdapter.setScreenWidth(metrics.widthPixels);
			ScreenAdapter.screenHeight = metrics.heightPixels;
		} else {
			ScreenAdapter.setScreenWidth(metrics.heightPixels);
			ScreenAdapter.screenHeight = metrics.widthPixels;
		}
		this.payView = new PayLayout(this, this);
		if (isVertical) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		PayLayout pay = this.payView;
		View layout = pay.contentView;
		pay.recordButton.setOnClickListener(new PayHistoryClickListener(this));
		pay.payNowButton.setOnClickListener(new PayClickListener(this));
		setContentView(layout);
		// Notice values are packed into OrderItem fields as bindData expects them: url into
		// orderId, message into subtitle, type into imageUrl, and title into title. Missing values
		// default to "notice", "暂无" and empty strings.
		String type = noticePrefs.getString("notice_type_pay", "notice");
		String msg = noticePrefs.getString("notice_msg_pay", "暂无");
		String url = noticePrefs.getString("notice_url_pay", "");
		String title = noticePrefs.getString("notice_title_pay", "");
		OrderItem notice = new OrderItem();
		notice.orderId = url;
		notice.subtitle = msg;
		notice.imageUrl = type;
		notice.title = title;
		if (pay != null) {
			pay.bindData(notice);
		}

		// The request with code 17 and the product's payKey runs only while isFirstCreate is true,
		// and the flag is cleared right after.
		if (isFirstCreate) {
			new PayRequestThread(handler, 17, 
					productInfo.payKey).start();
		}
		isFirstCreate = false;
	}

	/**
	 * Starts one PayRequestThread for productInfo. A repeat call returns without doing anything
	 * while isQueryRunning is true.
	 */
	public final void queryPayResult() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 1800, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (isQueryRunning) {
			return;
		}
		isQueryRunning = true;
		new PayRequestThread(handler, productInfo)
				.start();
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 1799, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		// The showing result dialog is cancelled so it does not outlive the activity window.
		AlertDialog dialog = payDialog;
		if (dialog != null && dialog.isShowing()) {
			payDialog.cancel();
		}
		isDestroyed = true;
		// Clearing isBankBack keeps a later onResume from finishing on stale bank-page state.
		WebBankCardActivity.isBankBack = false;
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { 
				Integer.valueOf(paramInt), paramKeyEvent }, this, 
				changeQuickRedirect, false, 1802, new Class[] { Integer.TYPE, 
				KeyEvent.class }, Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		// Back reports payResultCode and defaultPayStatus to the listener, if one is set, then
		// finishes; the event still goes on to super.
		if (paramInt == KeyEvent.KEYCODE_BACK) {
			if (sharedProductInfo != null) {
				sharedProductInfo.accept(payResultCode, defaultPayStatus);
			}
			finish();
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	@Override
	public void onResume() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 1798, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onResume();
		new StringBuilder("----mIsWechatCallback = ").append(isWechatCallback);
		new StringBuilder("----mIsBankResult = ").append(isBankResult);
		new StringBuilder("----isBankBack = ").append(WebBankCardActivity.isBankBack);
		// Coming back from the WeChat page shows the loading overlay with "正在获取支付结果.." and starts
		// a query. The flag is cleared afterwards so a later resume does not query again.
		if (isWechatCallback) {
			PayLayout view = payView;
			if (view != null) {
				View loading = view.loadingOverlay;
				if (loading != null) {
					loading.setVisibility(View.VISIBLE);
					payView.setTipText("正在获取支付结果..");
				}
			}
			if (!isDestroyed) {
				queryPayResult();
			}
			isWechatCallback = false;
		} else {
			// Coming back from the bank page reports the current result code to the listener and
			// closes this screen.
			if (WebBankCardActivity.isBankBack) {
				if (sharedProductInfo != null) {
					sharedProductInfo.accept(payResultCode, defaultPayStatus);
				}
				finish();
			}
		}
	}
}

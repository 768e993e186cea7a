/*
 * Shows paged recharge history for the product passed in the "Product_Info" extra. onCreate stamps
 * the product with a PaySigner timestamp and signature, then loads page 1 through a
 * PayRequestThread whose replies go to handler, a PayHistoryHandler bound to this activity.
 * PayHistoryScrollListener is attached to the record list with this activity, which exposes
 * pageIndex, hasMore, isLoading and canLoadMore. onDestroy clears the list and the shared WeChat
 * and bank flags.
 */
package com.dortetix.payActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.request.HttpRequestThread2;
import app.pay.model.PaymentInfo;
import app.pay.model.PayInfo;
import app.pay.ui.PayHistoryHandler;
import app.pay.ui.PayHistoryScrollListener;
import app.pay.ui.PayRequestThread;
import app.pay.ui.PaySigner;
import app.pay.ui.RechargeRecordView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PayHistoryActivity extends Activity {
	public PayInfo productInfo;
	public RechargeRecordView historyView;
	public List<PaymentInfo> historyList = new ArrayList<>();
	@SuppressLint("HandlerLeak")
	public Handler handler = new PayHistoryHandler(this);
	/**
	 * Page size and 1-based page index are sent as strings; the first request sends "10" and "1".
	 */
	public int pageSize = 10;
	public int pageIndex = 1;
	public boolean isLoading = false;
	public boolean hasMore = true;
	public boolean canLoadMore = true;
	public static int historyFlag = 0;
	public static ChangeQuickRedirect changeQuickRedirect;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{ savedInstanceState }, this,
				changeQuickRedirect, false, 1807, new Class[]{ Bundle.class },
				Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Intent dataIntent = getIntent();
		productInfo = ((PayInfo) dataIntent
				.getSerializableExtra("Product_Info"));
		this.historyView = new RechargeRecordView(this, this);
		if (MainPayActivity.isVertical) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		View layout = historyView.createView();
		// The signature covers timestamp, payKey, HttpRequestThread2.gameName and subGameId. A
		// failure here is only logged, and loading goes on.
		try {
			String time = PaySigner.currentTimestamp();
			productInfo.setTimestamp(time);
			String sign = PaySigner.buildSignature(time,
					productInfo.payKey, 
					HttpRequestThread2.gameName, productInfo.subGameId);
			productInfo.setSign(sign);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Paging restarts at the first page before the first load.
		pageIndex = 1;
		hasMore = true;
		loadHistoryPage();
		historyView.recordList
				.setOnScrollListener(new PayHistoryScrollListener(this));
		setContentView(layout);
	}

	public final void loadHistoryPage() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 1811, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		new PayRequestThread(handler, productInfo, 
				"" + pageSize, "" + pageIndex).start();
	}
	
	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
				false, 1812, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		historyList.clear();
		// With both flags false, MainPayActivity.onResume neither queries nor finishes when the
		// user returns.
		MainPayActivity.isWechatCallback = false;
		WebBankCardActivity.isBankBack = false;
	}
}

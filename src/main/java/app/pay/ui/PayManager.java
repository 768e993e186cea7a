/*
 * Drives a scan-pay order. The constructor fills in the game key and the sub-game id from the
 * app's manifest meta-data when they are missing. startPay checks the amount, stamps and signs the
 * PayInfo, and starts a PayRequestThread with request code 18. queryOrder later starts one for the
 * saved orderId. Both threads report to resultHandler, a PayResultHandler2 that stores the orderId
 * and calls the PayCallback. orderId is only set after the create-order reply, so queryOrder
 * should come after it.
 */
package app.pay.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import app.pay.model.PayInfo;
import app.pay.util.PairListener;
import app.request.HttpRequestThread2;
import com.dortetix.payActivity.MainPayActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import ui.kit.android.view.layout.LayoutHelper;

public class PayManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public PairListener settings;
    public PayInfo payInfo;
    public PayCallback callback;
    @SuppressLint("HandlerLeak")
    public Handler resultHandler = new PayResultHandler2(this);
    public String gameKeyValue = "";
    public String subGameId = "";
    public String orderId = null;

    public PayManager(Context context, PayInfo payInfo) {
        LayoutHelper.context = context;
        this.context = context;
        this.payInfo = payInfo;
        this.settings = MainPayActivity.sharedProductInfo;
        if (!this.gameKeyValue.equals(GameConfig.gameKey)) {
            try {
                // Without GET_META_DATA, metaData is null.
                Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (bundle != null) {
                    // getString returns null when GAME_KEY is absent; the null check below then
                    // leaves GameConfig.gameKey unchanged.
                    this.gameKeyValue = bundle.getString("GAME_KEY");
                }
                String gameKey = this.gameKeyValue;
                if (gameKey != null) {
                    // Written into shared static state, so every later reader of
                    // GameConfig.gameKey sees the manifest value.
                    GameConfig.gameKey = gameKey;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Only a missing or empty sub-game id on the PayInfo is replaced from the manifest.
        if (TextUtils.isEmpty(this.payInfo.subGameId)) {
            try {
                Bundle bundle2 = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (bundle2 != null) {
                    // getInt returns 0 for a missing SUB_GAME entry, so the id becomes "0" rather
                    // than staying empty.
                    this.subGameId = String.valueOf(bundle2.getInt("SUB_GAME"));
                }
                String str2 = this.subGameId;
                if (str2 != null || !str2.isEmpty()) {
                    String str3 = this.subGameId;
                    if (str3 == null) {
                        str3 = "";
                    }
                    payInfo.subGameId = str3;
                }
            } catch (PackageManager.NameNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    public final void queryOrder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The order id is passed through a static field, so it is shared with any PayRequestThread
        // started afterwards.
        PayRequestThread.orderId = this.orderId;
        new PayRequestThread(this.resultHandler, this.payInfo).start();
    }

    public final void startPay(PayCallback payCallback) {
        if (PatchProxy.proxy(new Object[]{payCallback}, this, changeQuickRedirect, false, 1882, new Class[]{PayCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.callback = payCallback;
        // An amount of exactly zero is rejected before any signing or network call, and a short
        // toast reports bad product info.
        if (this.payInfo.amount == 0.0d) {
            Toast.makeText(this.context, "商品信息不正确", Toast.LENGTH_SHORT).show();
            PayCallback payCallback2 = this.callback;
            if (payCallback2 != null) {
                ((WechatPayResultHandler) payCallback2).closeActivity();
            }
            return;
        }
        String strCurrentTimestamp = PaySigner.currentTimestamp();
        // The same timestamp is stored on the PayInfo and fed into the signature, so the two
        // match.
        this.payInfo.setTimestamp(strCurrentTimestamp);
        PayInfo payInfo = this.payInfo;
        payInfo.payType = "5";
        // The amount is signed as Java's text form of a double; for example 6.0 becomes "6.0", not
        // "6".
        String amountText = "" + this.payInfo.amount;
        payInfo.setSign(PaySigner.buildSignatureExtended(amountText, strCurrentTimestamp, payInfo.userId, payInfo.payType, HttpRequestThread2.gameName, payInfo.subGameId, payInfo.extraInfo));
        // PayResultHandler2 treats a reply with request code 18 as order creation.
        new PayRequestThread(this.resultHandler, this.payInfo, 18).start();
    }
}

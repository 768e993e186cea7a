/*
 * Receives the results of payment requests on the activity's handler and drives the UI and the
 * static payment state in MainPayActivity from them. message.what gives the outcome: -1 is a
 * failed request, 0 a successful response, 14 an SDK result map, and 15 and 16 are progress and
 * timeout notices. message.arg1 names the request that answered. Successful responses chain
 * onward: code 9 sends a signed code 12 request, and code 12's backsign starts PayStarter on a new
 * thread. Status 9000 in case 14 sends a follow-up PayRequestThread. Code 3 is the order-status
 * query, retried through payPresenter on failure. Outcomes end in a result dialog, a new screen, a
 * toast or an overlay change.
 */
package app.pay.ui;

import android.view.View;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.pay.alipay.PayResult;
import app.pay.alipay.PayRunnable;
import app.pay.alipay.PayStarter;
import app.pay.model.OrderItem;
import app.pay.model.PayInfo;
import app.pay.model.Transaction;
import app.request.HttpRequestThread2;
import app.pay.util.Md5Util;

import com.dortetix.payActivity.MainPayActivity;
import com.dortetix.payActivity.WebBankCardActivity;
import com.dortetix.payActivity.WebWechatActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayResultHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MainPayActivity activity;

    public PayResultHandler(MainPayActivity mainPayActivity) {
        this.activity = mainPayActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // When the Robust redirect claims the call, none of the cases below run.
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 1804, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (message.what) {
            case -1: {
                MainPayActivity.isQueryRunning = false;
                // Concatenation turns a null obj into the text "null" instead of throwing. The raw
                // body is kept in defaultPayStatus.
                String str = "" + message.obj;
                MainPayActivity.defaultPayStatus = str;
                // The error text is the JSON "msg" field. A body that is not a JSON object, or has
                // no "msg", leaves errorMsg null, and the null is passed to the dialog as is.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, PayRequestThread.changeQuickRedirect, true, 1854, new Class[]{String.class}, String.class);
                String errorMsg;
                if (result.isSupported) {
                    errorMsg = (String) result.result;
                } else {
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        if (!jSONObject.isNull("msg")) {
                            errorMsg = jSONObject.getString("msg");
                        } else {
                            errorMsg = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorMsg = null;
                    }
                }
                // arg1 carries the request code of the failed request.
                int requestCode = message.arg1;
                if (requestCode == 3) {
                    if (MainPayActivity.pendingPayCount != 0) {
                        // Outside mode 0, every failed status query sets "-4", including the final
                        // one that shows the dialog.
                        MainPayActivity.payResultCode = "-4";
                        int retryCount = this.activity.retryCount;
                        // Query the order again, up to five times
                        if (retryCount < 5) {
                            // Example: retryCount 4 becomes 5 and the query restarts. If it fails
                            // again, 5 is not below 5, so the error dialog shows the raw body.
                            this.activity.retryCount = retryCount + 1;
                            this.activity.payPresenter.start();
                            return;
                        }
                        MainPayActivity.showPayResultDialog(this.activity, -3, "" + message.obj);
                        if (this.activity.payView != null && this.activity.payView.loadingOverlay != null) {
                            this.activity.payView.loadingOverlay.setVisibility(View.GONE);
                            return;
                        }
                    } else {
                        // In mode 0, a failed status query shows success only when payResultCode
                        // is already "0", which case 14 sets on SDK status 9000. Otherwise nothing
                        // is shown and the overlay stays as it was.
                        if (MainPayActivity.payResultCode != null && MainPayActivity.payResultCode.equals("0")) {
                            MainPayActivity.showPayResultDialog(this.activity, 0, "恭喜你充值成功!");
                            if (this.activity.payView != null && this.activity.payView.loadingOverlay != null) {
                                this.activity.payView.loadingOverlay.setVisibility(View.GONE);
                            }
                        }
                    }
                    return;
                }
                // Only codes 8, 9 and 10 rewrite payResultCode; other failing requests keep its
                // current value.
                switch (requestCode) {
                    case 8:
                    case 9:
                    case 10:
                        MainPayActivity.payResultCode = "-3";
                        break;
                    default:
                        break;
                }
                new StringBuilder().append(message.obj);
                // Unlike the retry path, this dialog shows the parsed msg rather than the raw
                // body.
                MainPayActivity.showPayResultDialog(this.activity, -3, errorMsg);
                if (this.activity.payView != null && this.activity.payView.loadingOverlay != null) {
                    this.activity.payView.loadingOverlay.setVisibility(View.GONE);
                }
                return;
            }
            case 0: {
                // obj is cast straight to String here, unlike the -1 case, which concatenates it.
                String response = (String) message.obj;
                new PayRequestThread();
                // The order result is parsed for every success code, though only codes 8, 9 and 10
                // use it.
                Transaction parseOrderResult = PayRequestThread.parseOrderResult(response);
                int requestCode = message.arg1;
                if (requestCode == 8) {
                    // A response without a usable order closes the whole activity after the toast.
                    if (parseOrderResult == null) {
                        Toast.makeText(this.activity, "商品订单异常", Toast.LENGTH_SHORT).show();
                        this.activity.finish();
                        return;
                    }
                    // The transaction name becomes the static orderId, which codes 9 and 10 read
                    // below.
                    PayRequestThread.orderId = parseOrderResult.name;
                    if (parseOrderResult.currency != null && parseOrderResult.currency.equals("1")) {
                        // currency "1" only adds the test-environment toast; the amount used is
                        // still the one the server sent.
                        Toast.makeText(this.activity, "支付测试环境，金额为0.01", Toast.LENGTH_SHORT).show();
                    }
                    // The server's amount replaces productInfo's amount before the web page opens
                    // with the order id.
                    this.activity.productInfo.amount = parseOrderResult.amount;
                    Intent intent = new Intent(this.activity, WebWechatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("wechat_orderId", parseOrderResult.name);
                    intent.putExtras(bundle);
                    this.activity.startActivity(intent);
                    MainPayActivity.isBankResult = false;
                    return;
                }
                if (requestCode == 9) {
                    if (parseOrderResult == null) {
                        Toast.makeText(this.activity, "商品订单异常", Toast.LENGTH_SHORT).show();
                        this.activity.finish();
                        return;
                    }
                    PayRequestThread.orderId = parseOrderResult.name;
                    if (parseOrderResult.currency != null && parseOrderResult.currency.equals("1")) {
                        Toast.makeText(this.activity, "支付测试环境，金额为0.01", Toast.LENGTH_SHORT).show();
                    }
                    // The value is re-read from the static field. A null or empty name stops here
                    // with a toast and sends no request.
                    String orderId = PayRequestThread.orderId;
                    if (orderId != null && !orderId.isEmpty()) {
                        String currentTimestamp = PaySigner.currentTimestamp();
                        PayInfo payInfo = new PayInfo();
                        String userId = this.activity.productInfo.userId;
                        String sign = "";
                        // A null user id or token becomes an empty string, so neither request
                        // field is null.
                        payInfo.userId = userId == null ? "" : userId;
                        String userToken = this.activity.productInfo.userToken;
                        payInfo.userToken = userToken == null ? "" : userToken;
                        payInfo.amount = parseOrderResult.amount;
                        payInfo.setTimestamp(currentTimestamp);
                        String amount = "" + payInfo.amount;
                        // The Robust redirect may supply the sign. Otherwise the sign is computed
                        // below, and an empty timestamp leaves it as the empty string.
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{amount, currentTimestamp}, null, PaySigner.changeQuickRedirect, true, 1820, new Class[]{String.class, String.class}, String.class);
                        if (result.isSupported) {
                            sign = (String) result.result;
                        } else if (!currentTimestamp.isEmpty()) {
                            // sign = hash(appKey + amount + hash(gameName + timestamp))
                            sign = Md5Util.md5((GameConfig.gameKey + amount + Md5Util.md5((HttpRequestThread2.gameName + currentTimestamp).getBytes())).getBytes());
                        }
                        payInfo.setSign(sign);
                        // The signed PayInfo goes out as request 12, whose success response is
                        // handled further below.
                        new PayRequestThread(this.activity.handler, payInfo, 12).start();
                        return;
                    }
                    Toast.makeText(this.activity, "商品订单异常", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (requestCode == 10) {
                    if (parseOrderResult == null) {
                        Toast.makeText(this.activity, "商品订单异常", Toast.LENGTH_SHORT).show();
                        this.activity.finish();
                        return;
                    }
                    PayRequestThread.orderId = parseOrderResult.name;
                    if (parseOrderResult.currency != null && parseOrderResult.currency.equals("1")) {
                        Toast.makeText(this.activity, "支付测试环境，金额为0.01", Toast.LENGTH_SHORT).show();
                    }
                    // As with code 8, the server's amount overwrites productInfo before it is
                    // serialized into the bank page's extras together with orderId.
                    this.activity.productInfo.amount = parseOrderResult.amount;
                    Intent intent = new Intent(this.activity, WebBankCardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bank_ProductInfo", this.activity.productInfo);
                    bundle.putString("bank_orderId", PayRequestThread.orderId);
                    intent.putExtras(bundle);
                    this.activity.startActivity(intent);
                    // The overlay is hidden here because the bank page takes over; code 8 leaves
                    // it unchanged.
                    if (this.activity.payView != null && this.activity.payView.loadingOverlay != null) {
                        this.activity.payView.loadingOverlay.setVisibility(View.GONE);
                    }
                    return;
                }
                if (requestCode == 12) {
                    // The pay-start sign is read from extra.backsign. A missing object, a missing
                    // key or bad JSON gives null.
                    String str3 = "" + message.obj;
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{str3}, null, PayRequestThread.changeQuickRedirect, true, 1852, new Class[]{String.class}, String.class);
                    String parsePayStartSign;
                    if (result.isSupported) {
                        parsePayStartSign = (String) result.result;
                    } else if (str3 != null) {
                        try {
                            JSONObject jSONObject = new JSONObject(str3);
                            if (!jSONObject.isNull("extra")) {
                                JSONObject extra = jSONObject.getJSONObject("extra");
                                if (!extra.isNull("backsign")) {
                                    parsePayStartSign = extra.getString("backsign");
                                } else {
                                    parsePayStartSign = null;
                                }
                            } else {
                                parsePayStartSign = null;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            parsePayStartSign = null;
                        }
                    } else {
                        parsePayStartSign = null;
                    }
                    PayStarter payStarter = new PayStarter(this.activity.handler, this.activity);
                    // The SDK call starts on a new thread only when the redirect does not claim
                    // PayStarter's entry and the sign is non-empty. The overlay below is shown in
                    // either case.
                    if (!PatchProxy.proxy(new Object[]{parsePayStartSign}, payStarter, PayStarter.changeQuickRedirect, false, 29, new Class[]{String.class}, Void.TYPE).isSupported && parsePayStartSign != null && !parsePayStartSign.isEmpty()) {
                        new Thread(new PayRunnable(payStarter, parsePayStartSign)).start();
                    }
                    if (this.activity.payView != null && this.activity.payView.loadingOverlay != null) {
                        this.activity.payView.setTipText("正在获取支付信息..");
                        this.activity.payView.loadingOverlay.setVisibility(View.VISIBLE);
                    }
                    // Both callback flags are cleared once the response has been handed toward the
                    // SDK.
                    MainPayActivity.isWechatCallback = false;
                    MainPayActivity.isBankResult = false;
                    return;
                }
                if (requestCode == 3) {
                    if (this.activity.payPresenter != null) {
                        // A successful status answer stops the polling presenter and resets
                        // retryCount, so the next payment starts with the full retry budget.
                        this.activity.payPresenter.cancel();
                    }
                    this.activity.retryCount = 0;
                    MainPayActivity.isQueryRunning = false;
                    String serverName = PayRequestThread.parseOrderStatus(response).status;
                    // Only status "2" counts as paid. Null or any other value is reported as a
                    // failure.
                    if (serverName == null || !serverName.equals("2")) {
                        // Any non-paid status records "-2" and a failure text before the dialog is
                        // shown.
                        MainPayActivity.payResultCode = "-2";
                        MainPayActivity.defaultPayStatus = "充值失败";
                        if (this.activity.payView != null && this.activity.payView.loadingOverlay != null) {
                            this.activity.payView.loadingOverlay.setVisibility(View.GONE);
                        }
                        MainPayActivity.showPayResultDialog(this.activity, -1, "支付未成功");
                        return;
                    }
                    MainPayActivity.payResultCode = "0";
                    MainPayActivity.defaultPayStatus = "充值成功";
                    if (this.activity.payView != null && this.activity.payView.loadingOverlay != null) {
                        this.activity.payView.loadingOverlay.setVisibility(View.GONE);
                    }
                    MainPayActivity.showPayResultDialog(this.activity, 0, "恭喜你充值成功!");
                    return;
                }
                if (requestCode == 13) {
                    // The overlay is hidden before parsing, whatever the outcome.
                    if (this.activity.payView != null && this.activity.payView.loadingOverlay != null) {
                        this.activity.payView.loadingOverlay.setVisibility(View.GONE);
                    }
                    String str4 = "" + message.obj;
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{str4}, null, PayRequestThread.changeQuickRedirect, true, 1853, new Class[]{String.class}, Boolean.TYPE);
                    boolean containsSuccessCode;
                    if (result.isSupported) {
                        containsSuccessCode = (Boolean) result.result;
                    } else {
                        String msg = null;
                        int code;
                        try {
                            JSONObject jSONObject = new JSONObject(str4);
                            if (!jSONObject.isNull("msg")) {
                                msg = jSONObject.getString("msg");
                            } else {
                                msg = null;
                            }
                            if (!jSONObject.isNull("code")) {
                                code = jSONObject.getInt("code");
                            } else {
                                code = -1;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            code = -1;
                        }
                        // Success needs both code 0 and msg exactly "success". A missing code
                        // counts as -1, and a parse error after msg was read still fails because
                        // code becomes -1.
                        containsSuccessCode = code == 0 && "success".equals(msg);
                    }
                    if (containsSuccessCode) {
                        MainPayActivity.payResultCode = "0";
                        MainPayActivity.defaultPayStatus = "充值成功";
                        MainPayActivity.showPayResultDialog(this.activity, 0, "恭喜你充值成功!");
                        return;
                    }
                    // Any other answer, including a redirect result of false, records failure and
                    // shows the failure dialog.
                    MainPayActivity.payResultCode = "-2";
                    MainPayActivity.defaultPayStatus = "充值失败";
                    MainPayActivity.showPayResultDialog(this.activity, -1, "支付未成功");
                    return;
                }
                if (requestCode == 17) {
                    String str5 = "" + message.obj;
                    // content is stored as subtitle, msg_type as imageUrl and url as orderId.
                    // These are the fields saved and bound below.
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{str5}, null, PayRequestThread.changeQuickRedirect, true, 1856, new Class[]{String.class}, OrderItem.class);
                    OrderItem parseMessageData;
                    if (result.isSupported) {
                        parseMessageData = (OrderItem) result.result;
                    } else {
                        // An OrderItem is kept even on bad JSON. It holds only the fields read
                        // before the error.
                        parseMessageData = new OrderItem();
                        try {
                            JSONObject jSONObject = new JSONObject(str5);
                            if (!jSONObject.isNull("extra")) {
                                JSONObject extra = jSONObject.getJSONObject("extra");
                                if (!extra.isNull("title")) {
                                    parseMessageData.title = extra.getString("title");
                                }
                                if (!extra.isNull("content")) {
                                    parseMessageData.subtitle = extra.getString("content");
                                }
                                if (!extra.isNull("msg_type")) {
                                    parseMessageData.imageUrl = extra.getString("msg_type");
                                }
                                if (!extra.isNull("url")) {
                                    parseMessageData.orderId = extra.getString("url");
                                }
                                if (!extra.isNull("img")) {
                                    extra.getString("img");
                                }
                                if (!extra.isNull("is_external")) {
                                    extra.getString("is_external");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // apply() saves the four notice values asynchronously under the notice_*_pay
                    // keys, so a later read of noticePrefs gets the latest notice.
                    if (this.activity.noticePrefs != null) {
                        SharedPreferences.Editor edit = this.activity.noticePrefs.edit();
                        edit.putString("notice_type_pay", parseMessageData.imageUrl);
                        edit.putString("notice_msg_pay", parseMessageData.subtitle);
                        edit.putString("notice_url_pay", parseMessageData.orderId);
                        edit.putString("notice_title_pay", parseMessageData.title);
                        edit.apply();
                    }
                    if (this.activity.payView != null) {
                        // The same item is shown on the pay view right away, independently of
                        // whether noticePrefs exists.
                        this.activity.payView.bindData(parseMessageData);
                    }
                    return;
                }
                return;
            }
            case 14: {
                // obj must be the result map; only its resultStatus decides the branch.
                PayResult payResult = new PayResult((Map) message.obj);
                String resultStatus = payResult.resultStatus;
                StringBuilder sb5 = new StringBuilder();
                sb5.append("---resultStr---");
                sb5.append(resultStatus);
                // On "9000" the full result string goes to the server through a new
                // PayRequestThread. payResultCode becomes "0" before the server confirms, and the
                // mode 0 path of a failed status query relies on that.
                if (TextUtils.equals(resultStatus, "9000")) {
                    new PayRequestThread(this.activity.handler, payResult.toString()).start();
                    if (this.activity.payView != null && this.activity.payView.loadingOverlay != null) {
                        this.activity.payView.setTipText("正在获取支付结果..");
                        this.activity.payView.loadingOverlay.setVisibility(View.VISIBLE);
                    }
                    MainPayActivity.payResultCode = "0";
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    MainPayActivity.payResultCode = "-2";
                    MainPayActivity.showPayResultDialog(this.activity, -1, "支付未成功");
                } else {
                    MainPayActivity.payResultCode = "-2";
                    MainPayActivity.showPayResultDialog(this.activity, -1, "支付未成功");
                }
                // Both callback flags are cleared whatever the status was.
                MainPayActivity.isBankResult = false;
                MainPayActivity.isWechatCallback = false;
                return;
            }
            case 15:
                if (this.activity.payView != null && this.activity.payView.loadingOverlay != null) {
                    // Only the overlay is updated; nothing happens when payView or its overlay is
                    // missing.
                    this.activity.payView.setTipText(" 获取支付结果..");
                    this.activity.payView.loadingOverlay.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 16:
                // The dialog uses code -2 and tells the user to check the history screen for the
                // order result.
                MainPayActivity.showPayResultDialog(this.activity, -2, "耗时过长，请查看历史记录获取订单结果!");
                return;
            // Other what values are ignored.
            default:
                break;
        }
    }
}

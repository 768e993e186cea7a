/*
 * Sends one HTTP form POST to the payment server on a background thread and reports the JSON reply
 * to a Handler. Each constructor picks a numeric request type, and run switches on it to choose
 * the path under HttpRequestThread2.baseUrl and the form fields to send. Several inputs (orderId,
 * pageNum, page, subGame, userName, requestData) are static, so every instance shares them and
 * they must be set before start. sendResult turns the outcome into a Message whose what marks
 * success or failure and whose arg1 names the request. The two static parse methods read fields
 * out of the reply text that handlers receive.
 */
package app.pay.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.text.builder.ErrorResultBuilder;
import app.pay.model.BankAccount;
import app.pay.model.PayInfo;
import app.pay.model.Transaction;
import app.request.HttpRequestThread2;
import app.pay.util.Md5Util;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * @类 PayRequestThread
 * @用途 各种通信像服务器发起请求的线程
 */
public final class PayRequestThread extends Thread {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Handler handler;
    public static String reservedParam = "";
    // 请求的路径
    public String payPath = "";
    public String orderQueryPath = "orderQuery.php?";
    public String orderListPath = "orderList.php?";
    /**
     * Relative paths appended to HttpRequestThread2.baseUrl in run. payPath and queryPath default
     * to empty, so unless a caller assigns them the post goes to baseUrl itself.
     */
    public String queryPath = "";
    public String signCheckPath = "signCheck.php";
    public String sdkNoticePath = "sdkNotice.php";
    /**
     * Holds the most recent response from run. It is overwritten on each execute and stays null if
     * the request fails before a reply arrives.
     */
    public HttpResponse response = null;
    /**
     * Chooses the switch case in run. run handles 3, 4, 5, 6, 7, 12, 13, 17 and 18; any other
     * value matches no case.
     */
    public int requestType;
    /**
     * Static, so a later signature-check constructor call replaces this value for every instance
     * that has not yet built its form.
     */
    public static String requestData = "";

    /**
     * Static and set by no constructor here. It must be assigned before starting a type 3 or type
     * 12 request, because run reads it only when the thread executes.
     */
    public static String orderId = "";
    public static String pageNum = "";
    public static String page = "";
    /**
     * Sent as the subgame field for types 4, 5, 6 and 18.
     */
    public static String subGame = "";// 子游戏


    /**
     * Written by the sdk-notice constructor and sent as the user field for type 17.
     */
    public static String userName = "";
    public static String lastOrderDate = "";

    /**
     * Source of the amount, body, times, token, user and server fields. Types 4, 5, 6, 7 and 18
     * return silently when it is null.
     */
    public PayInfo payInfo;


    /**
     * @param handler
     * @param payInfo
     * @param type
     * @Description 请求支付
     */
    public PayRequestThread(Handler handler, PayInfo payInfo, int type) {
        this.handler = handler;
        this.payInfo = payInfo;
        String body = payInfo.body;
        // The caller passes a type such as 4, 5, 6, 12 or 18. sendResult later maps 4, 5 and 6 to
        // arg1 values 8, 9 and 10.
        this.requestType = type;
    }

    /**
     * @param handler
     * @param payInfo
     * @param pageNum
     * @param page
     * @Description 订单列表
     */
    public PayRequestThread(Handler handler, PayInfo payInfo, String pageNum, String page) {
        this.handler = handler;
        this.payInfo = payInfo;
        String body = payInfo.body;
        // These paging values are static, so constructing another order-list request overwrites
        // them for threads that have not reached run yet.
        PayRequestThread.pageNum = pageNum;
        PayRequestThread.page = page;
        this.requestType = 7;
    }

    /**
     * @param handler
     * @param requestData
     * @Description 签名校验
     */
    public PayRequestThread(Handler handler, String requestData) {
        this.handler = handler;
        // Stored statically and sent unchanged as the only form field, data.
        PayRequestThread.requestData = requestData;
        this.requestType = 13;
    }

    /**
     * @param handler
     * @param payInfo
     * @Description 查询支付结果
     */
    public PayRequestThread(Handler handler, PayInfo payInfo) {
        this.handler = handler;
        // Type 3 takes its order number from the static orderId, not from payInfo.
        this.requestType = 3;
        this.payInfo = payInfo;
    }

    /**
     * sdk通知
     *
     * @param handler
     * @param requestType
     * @param mUserName
     */
    public PayRequestThread(Handler handler, int requestType, String mUserName) {
        this.handler = handler;
        PayRequestThread.userName = mUserName;
        // Sets type 17 regardless of the requestType argument.
        this.requestType = 17;
    }

    /**
     * 默认构造方法
     */
    public PayRequestThread() {
        // Leaves handler, payInfo and requestType at their defaults; the public fields can be
        // assigned before start.
        super();
    }


    @Override
    public final void run() {
        // Each case fills params and sets request; the shared code after the switch encodes, sends
        // and reports.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        HttpPost request = null;
        String eMessage = "";
        switch (requestType) {
            case 3: // 查询支付结果
                request = new HttpPost(HttpRequestThread2.baseUrl + orderQueryPath);
                // An empty orderId ends the thread without sending anything to the handler.
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                params.clear();
                // One timestamp is both sent as times and hashed into token, so the server can
                // rebuild the same token from the two fields.
                String times = PaySigner.currentTimestamp();
                params.add(new BasicNameValuePair("orderid", orderId));
                // If times is empty the token is sent as an empty string. orderId is known to be
                // non-empty at this point.
                params.add(new BasicNameValuePair("times", times));
                // token = md5(游戏密钥 + 订单号 + md5(时间戳))
                params.add(new BasicNameValuePair("token", !orderId.isEmpty() && !times.isEmpty()
                        ? Md5Util.md5((GameConfig.gameKey + orderId + Md5Util.md5(times.getBytes())).getBytes())
                        : ""));
                params.add(new BasicNameValuePair("fromgame", HttpRequestThread2.fromGame));
                params.add(new BasicNameValuePair("subchannel", HttpRequestThread2.subChannel));
                break;
            case 4:
                // Types 4, 5, 6 and 18 send the same twelve fields to payPath. They differ only in
                // the arg1 value sendResult attaches to the reply.
                request = new HttpPost(HttpRequestThread2.baseUrl + payPath);
                if (payInfo == null) {
                    return;
                }
                params.clear();
                params.add(new BasicNameValuePair("attach", payInfo.attach));
                params.add(new BasicNameValuePair("total_fee", payInfo.amount + ""));
                params.add(new BasicNameValuePair("bodys", payInfo.body));
                params.add(new BasicNameValuePair("times", payInfo.times));
                params.add(new BasicNameValuePair("token", payInfo.token));
                params.add(new BasicNameValuePair("user", payInfo.userId));
                params.add(new BasicNameValuePair("pcate", payInfo.payType));
                params.add(new BasicNameValuePair("fromgame", HttpRequestThread2.fromGame));
                params.add(new BasicNameValuePair("serverid", payInfo.serverId));
                params.add(new BasicNameValuePair("subgame", PayRequestThread.subGame));
                params.add(new BasicNameValuePair("orderId", payInfo.orderId));
                params.add(new BasicNameValuePair("subchannel", HttpRequestThread2.subChannel));
                // Writes the order fields to standard output for type 4 only.
                System.out.println("----attach = " + payInfo.attach + "--- total_fee = " + payInfo.amount
                        + "------ bodys = " + payInfo.body + "----- times = " + payInfo.times);
                new StringBuilder("----getServe_id = ").append(payInfo.serverId)
                        .append("---- subgame = ").append(PayRequestThread.subGame);
                break;
            case 5:
                request = new HttpPost(HttpRequestThread2.baseUrl + payPath);
                if (payInfo == null) {
                    return;
                }
                params.clear();
                params.add(new BasicNameValuePair("attach", payInfo.attach));
                params.add(new BasicNameValuePair("total_fee", payInfo.amount + ""));
                params.add(new BasicNameValuePair("bodys", payInfo.body));
                params.add(new BasicNameValuePair("times", payInfo.times));
                params.add(new BasicNameValuePair("token", payInfo.token));
                params.add(new BasicNameValuePair("user", payInfo.userId));
                params.add(new BasicNameValuePair("pcate", payInfo.payType));
                params.add(new BasicNameValuePair("fromgame", HttpRequestThread2.fromGame));
                params.add(new BasicNameValuePair("serverid", payInfo.serverId));
                params.add(new BasicNameValuePair("subgame", PayRequestThread.subGame));
                params.add(new BasicNameValuePair("orderId", payInfo.orderId));
                params.add(new BasicNameValuePair("subchannel", HttpRequestThread2.subChannel));
                new StringBuilder("----getServe_id = ").append(payInfo.serverId)
                        .append("---- subgame = ").append(PayRequestThread.subGame);
                break;
            case 6:
                request = new HttpPost(HttpRequestThread2.baseUrl + payPath);
                if (payInfo == null) {
                    return;
                }
                params.clear();
                params.add(new BasicNameValuePair("attach", payInfo.attach));
                params.add(new BasicNameValuePair("total_fee", payInfo.amount + ""));
                params.add(new BasicNameValuePair("bodys", payInfo.body));
                params.add(new BasicNameValuePair("times", payInfo.times));
                params.add(new BasicNameValuePair("token", payInfo.token));
                params.add(new BasicNameValuePair("user", payInfo.userId));
                params.add(new BasicNameValuePair("pcate", payInfo.payType));
                params.add(new BasicNameValuePair("fromgame", HttpRequestThread2.fromGame));
                params.add(new BasicNameValuePair("serverid", payInfo.serverId));
                params.add(new BasicNameValuePair("subgame", PayRequestThread.subGame));
                params.add(new BasicNameValuePair("orderId", payInfo.orderId));
                params.add(new BasicNameValuePair("subchannel", HttpRequestThread2.subChannel));
                new StringBuilder("----attach = ").append(payInfo.attach).append("--- total_fee = ")
                        .append(payInfo.amount).append("------ bodys = ").append(payInfo.body)
                        .append("----- times = ").append(payInfo.times).append("---- token = ").append(payInfo.token);
                new StringBuilder("----getServe_id = ").append(payInfo.serverId)
                        .append("---- subgame = ").append(PayRequestThread.subGame);
                break;
            case 7: // 订单列表
                // The order list sends paging from the static pageNum and page fields together
                // with the user's times and token from payInfo.
                request = new HttpPost(HttpRequestThread2.baseUrl + orderListPath);
                if (payInfo == null) {
                    return;
                }
                params.clear();
                params.add(new BasicNameValuePair("times", payInfo.times));
                params.add(new BasicNameValuePair("token", payInfo.token));
                params.add(new BasicNameValuePair("user", payInfo.userId));
                params.add(new BasicNameValuePair("fromgame", HttpRequestThread2.fromGame));
                params.add(new BasicNameValuePair("serverid", payInfo.serverId));
                params.add(new BasicNameValuePair("pageNum", pageNum));
                params.add(new BasicNameValuePair("page", page));
                params.add(new BasicNameValuePair("subchannel", HttpRequestThread2.subChannel));
                break;
            case 12:
                // Sends the static orderId as out_trade_no along with payInfo's amount, body,
                // times and token.
                request = new HttpPost(HttpRequestThread2.baseUrl + queryPath);
                params.clear();
                params.add(new BasicNameValuePair("attach", payInfo.attach));
                params.add(new BasicNameValuePair("total_fee", payInfo.amount + ""));
                params.add(new BasicNameValuePair("bodys", payInfo.body));
                params.add(new BasicNameValuePair("out_trade_no", orderId));
                params.add(new BasicNameValuePair("fromgame", HttpRequestThread2.fromGame));
                params.add(new BasicNameValuePair("times", payInfo.times));
                params.add(new BasicNameValuePair("token", payInfo.token));
                break;
            case 13: // 签名效验
                request = new HttpPost(HttpRequestThread2.baseUrl + signCheckPath);
                params.clear();
                // The signature check posts only the data field taken from the static requestData.
                params.add(new BasicNameValuePair("data", requestData));
                break;
            case 17: // sdk通知接口
                request = new HttpPost(HttpRequestThread2.baseUrl + sdkNoticePath);
                params.clear();
                // Timestamp used both as the times field and inside the token below.
                String times1 = PaySigner.currentTimestamp();

                params.add(new BasicNameValuePair("fromgame", HttpRequestThread2.fromGame));
                // The token is md5 of gameKey + "2" + md5 of (fromGame + times + "2"). For
                // example, fromGame "g1" with times "123" hashes "g11232" first, then hashes
                // gameKey followed by "2" and that digest.
                params.add(new BasicNameValuePair("times", times1));
                // token = md5(游戏密钥 + "2" + md5(fromgame + 时间戳 + "2"))
                params.add(new BasicNameValuePair("token", times1.isEmpty() ? ""
                        : Md5Util.md5((GameConfig.gameKey + "2"
                        + Md5Util.md5((HttpRequestThread2.fromGame + times1 + "2").getBytes())).getBytes())));
                params.add(new BasicNameValuePair("user", userName));
                // Both the sdk_type and client fields are fixed at "2" for this notice.
                params.add(new BasicNameValuePair("sdk_type", "2"));
                params.add(new BasicNameValuePair("client", "2"));
                break;
            case 18:
                request = new HttpPost(HttpRequestThread2.baseUrl + payPath);
                if (payInfo == null) {
                    return;
                }
                params.clear();
                params.add(new BasicNameValuePair("attach", payInfo.attach));
                params.add(new BasicNameValuePair("total_fee", payInfo.amount + ""));
                params.add(new BasicNameValuePair("bodys", payInfo.body));
                params.add(new BasicNameValuePair("times", payInfo.times));
                params.add(new BasicNameValuePair("token", payInfo.token));
                params.add(new BasicNameValuePair("user", payInfo.userId));
                params.add(new BasicNameValuePair("pcate", payInfo.payType));
                params.add(new BasicNameValuePair("fromgame", HttpRequestThread2.fromGame));
                params.add(new BasicNameValuePair("serverid", payInfo.serverId));
                params.add(new BasicNameValuePair("subgame", PayRequestThread.subGame));
                params.add(new BasicNameValuePair("orderId", payInfo.orderId));
                params.add(new BasicNameValuePair("subchannel", HttpRequestThread2.subChannel));
                new StringBuilder("----getServe_id = ").append(payInfo.serverId)
                        .append("---- subgame = ").append(PayRequestThread.subGame);
                break;
        }

        // A timeout, an I/O error, or a body that is not JSON (or has a non-integer code) leaves
        // the try block and falls through to the single generic FAIL message after the catches.
        try {
            request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            BasicHttpParams httpParameters = new BasicHttpParams();
            // Connecting and waiting for data are each capped at 7000 ms, after which the timeout
            // exceptions below are raised.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 7000);
            HttpConnectionParams.setSoTimeout(httpParameters, 7000);

            HttpClient client = new DefaultHttpClient(httpParameters);
            response = client.execute(request);
            // Any status other than 200 skips parsing and reaches the generic FAIL message.
            if (response.getStatusLine().getStatusCode() == 200) {
                String result = EntityUtils.toString(response.getEntity());
                new StringBuilder("---- result = ").append(result.toString());
                JSONObject jsonObject1 = new JSONObject(result);
                // Only a present code equal to 0 counts as success. A missing or non-zero code
                // sends the whole reply JSON as a FAIL result.
                if (!jsonObject1.isNull("code") && jsonObject1.getInt("code") == 0) {
                    sendResult(jsonObject1.toString(), "SUCCESS", requestType);// 获取成功，发送处理
                } else {
                    // A rejected sdk notice is dropped without a message. A transport failure or a
                    // non-200 status for type 17 still reaches the generic FAIL below.
                    if (17 == requestType) {
                        return;
                    }
                    if (!TextUtils.isEmpty(jsonObject1.toString())) {
                        sendResult(jsonObject1.toString(), "FAIL", requestType);
                    } else {
                        sendResult(eMessage + "", "FAIL", requestType);
                    }
                }
                // Returning here keeps the generic FAIL after the catch blocks from sending a
                // second message.
                return;
            }
        } catch (SocketTimeoutException exception) {
        } catch (ConnectTimeoutException exception) {
        } catch (JSONException exception) {
        } catch (IOException ie) {
        }
        // 获取失败，发送提示
        sendResult(ErrorResultBuilder.concat(eMessage, ""), "FAIL", requestType);
    }

    /**
     * @param result
     * @param resultType
     * @param type
     * @Description 发送结果
     */
    public void sendResult(String result, String resultType, int type) {
        // The message carries what 0 for SUCCESS or -1 for FAIL, obj holding the result text, and
        // arg1 identifying the request.
        Message msg = Message.obtain();
        if (resultType.equals("SUCCESS") && result != null) {
            msg.what = 0;
            msg.obj = result;
            // arg1 equals the request type except that 4, 5 and 6 become 8, 9 and 10. For example,
            // a successful type 5 yields what 0, arg1 9. An unlisted type leaves arg1 at 0.
            if (type == 3) {
                msg.arg1 = 3;
            } else if (type == 4) {
                msg.arg1 = 8;
            } else if (type == 5) {
                msg.arg1 = 9;
            } else if (type == 6) {
                msg.arg1 = 10;
            } else if (type == 7) {
                msg.arg1 = 7;
            } else if (type == 12) {
                msg.arg1 = 12;
            } else if (type == 13) {
                msg.arg1 = 13;
            } else if (type == 17) {
                msg.arg1 = 17;
            } else if (type == 18) {
                msg.arg1 = 18;
            }
        } else if (resultType.equals("FAIL")) {
            // A SUCCESS with a null result matches neither branch, so the message goes out with
            // what and arg1 at 0.
            msg.what = -1;
            msg.obj = result;
            if (type == 3) {
                msg.arg1 = 3;
            } else if (type == 4) {
                msg.arg1 = 8;
            } else if (type == 5) {
                msg.arg1 = 9;
            } else if (type == 6) {
                msg.arg1 = 10;
            } else if (type == 7) {
                msg.arg1 = 7;
            } else if (type == 12) {
                msg.arg1 = 12;

            } else if (type == 13) {
                msg.arg1 = 13;
            } else if (type == 17) {
                msg.arg1 = 17;
            } else if (type == 18) {
                msg.arg1 = 18;
            }
        }
        // The message is delivered on the thread that owns the handler, so the handler does its UI
        // work there rather than on this request thread.
        handler.sendMessage(msg);
    }

    /**
     * 查询充值结果
     *
     * @param object 服务器返回的JSON
     * @return 解析结果，object为null时返回null
     */
    public static Transaction parseOrderResult(String object) {
        // Reads the extra object from a type 3 reply. out_trade_no goes to name, payStatus to
        // currency and payCount to amount.
        Transaction result = new Transaction();
        if (object == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(object);
            // Without an extra object the Transaction is returned with every field still at its
            // constructor default.
            if (!jsonObject.isNull("extra")) {
                JSONObject bodyObject = jsonObject.getJSONObject("extra");
                if (!bodyObject.isNull("out_trade_no")) {
                    result.name = bodyObject.getString("out_trade_no");
                }
                if (!bodyObject.isNull("payStatus")) {
                    result.currency = bodyObject.getString("payStatus");
                }
                if (!bodyObject.isNull("payCount")) {
                    result.amount = bodyObject.getDouble("payCount");
                }
            }
        } catch (JSONException e) {
            // A malformed reply is logged, and the object is returned with whatever fields were
            // set before the error.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 充值
     *
     * @param object 服务器返回的JSON
     * @return 解析结果
     */
    public static BankAccount parseOrderStatus(String object) {
        // Reads the msg object of a reply into a BankAccount. status goes to status, and total_fee
        // and body are joined into account.
        BankAccount result = new BankAccount();
        try {
            JSONObject jsonObject = new JSONObject(object);
            if (!jsonObject.isNull("msg")) {
                JSONObject bodyObject = jsonObject.getJSONObject("msg");
                if (!bodyObject.isNull("status")) {
                    String state = bodyObject.getString("status");
                    if (state == null) {
                        state = "0";
                    }
                    result.status = state;
                }
                if (!bodyObject.isNull("total_fee")) {
                    // For example, total_fee "6" and body "gem" give account "price:6&body:gem".
                    // The body part is appended to whatever account already holds.
                    result.account = "price:" + bodyObject.getString("total_fee");
                }
                if (!bodyObject.isNull("body")) {
                    result.account += "&body:" + bodyObject.getString("body");
                }
            }
        } catch (JSONException e) {
            // A parse error is logged and the partly filled result is still returned, never null.
            e.printStackTrace();
        }
        return result;
    }
}

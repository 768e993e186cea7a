// Stand-in for Alipay's client SDK (com.alipay.sdk:alipaysdk-android, not served): the cashier that
// PayRunnable runs for a signed order. A billing service: the buyer does not pay, so it answers
// "6001" (not paid). Only a test's own call to buyerPays() makes the next cashier pay; then the
// order is paid at the stand-in pay server, as Alipay's notice to the merchant server would do.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.PayServer;

public class PayTask {
    private static boolean buyerPays;

    public PayTask(Activity activity) {
    }

    /** For a test: the buyer pays at the next cashier. */
    public static synchronized void buyerPays() {
        buyerPays = true;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String tradeNo = "";
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith("out_trade_no=")) {
                tradeNo = pair.substring("out_trade_no=".length());
            }
        }
        boolean paid;
        synchronized (PayTask.class) {
            paid = buyerPays;
            buyerPays = false;
        }
        Map<String, String> result = new HashMap<>();
        if (paid && PayServer.markPaid(tradeNo)) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "out_trade_no=" + tradeNo + "&trade_status=TRADE_SUCCESS");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }
}

package app.pay.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/** Runs Alipay's cashier for the signed order off the main thread and posts its result map as what=14. */
public class PayRunnable implements Runnable {
    public PayStarter starter;
    public String orderInfo;

    public PayRunnable(PayStarter starter, String orderInfo) {
        this.starter = starter;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        Map<String, String> result = new PayTask(starter.activity).payV2(orderInfo, true);
        Message msg = Message.obtain();
        msg.what = 14;
        msg.obj = result;
        starter.handler.sendMessage(msg);
    }
}

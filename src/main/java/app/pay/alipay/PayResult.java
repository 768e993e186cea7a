package app.pay.alipay;

import java.util.Map;

/** Alipay's result map: its status code, result text and memo. toString is what signCheck is sent. */
public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> map) {
        if (map == null) {
            return;
        }
        resultStatus = map.get("resultStatus");
        result = map.get("result");
        memo = map.get("memo");
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

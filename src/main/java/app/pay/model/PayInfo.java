package app.pay.model;

import java.io.Serializable;

/**
 * The product a game pays for, handed to the pay screens under "ProductInfo". The request sends
 * times and token, which setTimestamp and setSign fill.
 */
public class PayInfo implements Serializable {
    public double amount;
    public String subGameId;
    public String payKey;
    public String body;
    public String attach;
    public String times;
    public String token;
    public String serverId;
    public String orderId;
    public String userId;
    public String userToken;
    public String payType;
    public String extraInfo;

    public void setTimestamp(String timestamp) {
        this.times = timestamp;
    }

    public void setSign(String sign) {
        this.token = sign;
    }
}

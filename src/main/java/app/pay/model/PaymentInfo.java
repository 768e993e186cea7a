/*
 * Mutable record of one payment: public string fields plus an int item type. The two setters turn
 * null into an empty string and map numeric codes to Chinese display labels, keeping unknown codes
 * as given. getPayStatus likewise never returns null.
 */
package app.pay.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PaymentInfo {
   public static ChangeQuickRedirect changeQuickRedirect;
  public String productId;
  public String payChannel;
  public String orderPrice;
  public String orderDate;
  public String payStatus;
  public String orderId;
  public String orderTime;
  public int itemType;

  /**
   * A null status is replaced with "" on first read, so callers of this getter never see null,
   * though direct reads of the field still can.
   */
  public final String getPayStatus() {
    if (this.payStatus == null) {
      this.payStatus = "";
    }
    return this.payStatus;
  }

  /**
   * Stores the pay status, turning "1" and "2" into their display text.
   */
  public final void setStatus(String value) {
      // When a hot patch handles the call, payStatus is left untouched by this body.
      if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 290, new Class[]{String.class},
              void.class).isSupported) {
          return;
      }
      if (value == null) {
          value = "";
      }
      // For example, "1" is stored as the failure label and "2" as the success label, while "3" or
      // "" is stored as is.
      if (value.equals("1")) {
          value = "支付失败";
      } else if (value.equals("2")) {
          value = "支付成功";
      }
      this.payStatus = value;
  }

  /**
   * Stores the pay channel, turning "1", "2" and "3" into their display text.
   */
  public final void setCategory(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 291, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        if (value == null) {
            value = "";
        }
        // "1", "2" and "3" become the three channel labels; any other value passes through
        // unchanged.
        if (value.equals("1")) {
            value = "微信";
        } else if (value.equals("2")) {
            value = "支付宝";
        } else if (value.equals("3")) {
            value = "银行卡";
        }
        this.payChannel = value;
    }

}

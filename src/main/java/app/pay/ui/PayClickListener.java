/*
 * Starts a payment when the pay button is tapped. A tap is rejected while the static
 * isPayInProgress flag is set. Otherwise the activity's productInfo gets a fresh timestamp, the
 * static payAmount, a payType derived from the mode in pendingPayCount, and a signature. A
 * PayRequestThread then starts on the activity's handler with request code 5 for mode 0, 4 for
 * mode 1 when WeChat is found, and 6 for mode 2. For mode 1 without WeChat, a WechatPayCountdown
 * starts instead.
 */
package app.pay.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Toast;

import app.pay.model.PayInfo;
import app.request.HttpRequestThread2;

import com.dortetix.payActivity.MainPayActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PayClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MainPayActivity activity;

    public PayClickListener(MainPayActivity mainPayActivity) {
        this.activity = mainPayActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean wechatInstalled = false;
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1806, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The result code is reset to "-2" on every tap, before the duplicate check, so a
            // rejected tap also overwrites any earlier result.
            MainPayActivity.payResultCode = "-2";
            if (MainPayActivity.isPayInProgress) {
                Toast.makeText(this.activity, "同一订单不可重复支付", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // One timestamp value goes into both productInfo and the signature, so the two
                // always agree.
                String currentTimestamp = PaySigner.currentTimestamp();
                this.activity.productInfo.setTimestamp(currentTimestamp);
                this.activity.productInfo.amount = MainPayActivity.payAmount;
                // The mode-to-payType mapping is not the identity: 0→"2", 1→"1", 2→"3". Any other
                // mode keeps the previous payType.
                if (MainPayActivity.pendingPayCount == 0) {
                    this.activity.productInfo.payType = "2";
                } else if (MainPayActivity.pendingPayCount == 1) {
                    this.activity.productInfo.payType = "1";
                } else if (MainPayActivity.pendingPayCount == 2) {
                    this.activity.productInfo.payType = "3";
                }
                PayInfo payInfo = this.activity.productInfo;
                StringBuilder sb = new StringBuilder();
                sb.append(this.activity.productInfo.amount);
                // The signature covers the amount's string form, the timestamp, user id, payType,
                // the static gameName, subGameId and extraInfo. Changing any of these after this
                // line leaves the sign stale.
                payInfo.setSign(PaySigner.buildSignatureExtended(sb.toString(), currentTimestamp, this.activity.productInfo.userId, this.activity.productInfo.payType, HttpRequestThread2.gameName, this.activity.productInfo.subGameId, this.activity.productInfo.extraInfo));
            } catch (Exception e) {
                // A failure while stamping or signing is only logged, and the mode branch below
                // still runs.
                e.printStackTrace();
            }
            // A mode other than 0, 1 or 2 matches no branch, so no request is sent.
            if (MainPayActivity.pendingPayCount != 0) {
                if (MainPayActivity.pendingPayCount == 1) {
                    // Every installed package is scanned. WeChat counts as installed when any
                    // non-system app has its package name or its label.
                    List<PackageInfo> installedPackages = this.activity.getPackageManager().getInstalledPackages(0);
                    for (int i = 0; i < installedPackages.size(); i++) {
                        PackageInfo packageInfo = installedPackages.get(i);
                        // only non-system apps
                        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            String charSequence = packageInfo.applicationInfo.loadLabel(this.activity.getPackageManager()).toString();
                            if (packageInfo.packageName.equals("com.tencent.mm") || charSequence.equals("微信")) {
                                wechatInstalled = true;
                            }
                        }
                    }
                    if (wechatInstalled) {
                        MainPayActivity.isWechatCallback = false;
                        if (this.activity.payView != null && this.activity.payView.loadingOverlay != null) {
                            this.activity.payView.setTipText("正在打开微信，请稍后...");
                            this.activity.payView.loadingOverlay.setVisibility(View.VISIBLE);
                        }
                        if (this.activity.productInfo != null) {
                            // The flag is set before the thread starts, so a second tap during the
                            // request hits the duplicate check above.
                            MainPayActivity.isPayInProgress = true;
                            new PayRequestThread(this.activity.handler, this.activity.productInfo, 4).start();
                            return;
                        }
                        // This is reached only when productInfo is null. The overlay shown just
                        // above is hidden again before the error toast.
                        if (this.activity.payView != null && this.activity.payView.loadingOverlay != null) {
                            this.activity.payView.loadingOverlay.setVisibility(View.GONE);
                        }
                        Toast.makeText(this.activity, "商品信息异常", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Without WeChat, no request is sent and isPayInProgress is left unchanged.
                    new WechatPayCountdown(this.activity).start();
                } else if (MainPayActivity.pendingPayCount == 2) {
                    // Bank mode sends request code 6 without showing the loading overlay that the
                    // other two modes show.
                    if (this.activity.productInfo != null) {
                        MainPayActivity.isPayInProgress = true;
                        new PayRequestThread(this.activity.handler, this.activity.productInfo, 6).start();
                        return;
                    }
                    Toast.makeText(this.activity, "商品信息异常", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Mode 0 shows the overlay first, so the user sees progress while the request
                // thread runs.
                if (this.activity.payView != null && this.activity.payView.loadingOverlay != null) {
                    this.activity.payView.setTipText("正在打开支付宝，请稍后...");
                    this.activity.payView.loadingOverlay.setVisibility(View.VISIBLE);
                }
                if (this.activity.productInfo != null) {
                    MainPayActivity.isPayInProgress = true;
                    new PayRequestThread(this.activity.handler, this.activity.productInfo, 5).start();
                    return;
                }
                if (this.activity.payView != null && this.activity.payView.loadingOverlay != null) {
                    this.activity.payView.loadingOverlay.setVisibility(View.GONE);
                }
                Toast.makeText(this.activity, "商品信息异常", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

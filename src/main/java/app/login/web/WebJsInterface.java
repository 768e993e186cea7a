/*
 * Bridge whose @JavascriptInterface methods a page in WebActivity calls: some forward to
 * PayProcessor.sdk and then finish the activity, others copy text, dial a number, read or write
 * the update switch, or hand a login result back as the activity result. Every method first offers
 * the call to the patch proxy and runs its own body only when no patch supports it.
 */
package app.login.web;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import sdk.core.login.update.DownloadUrlBuilder;
import app.login.util.ApkUtils;

import com.dortetix.loginsdk.WebActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebJsInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity that the methods finish or set a result on, and that serves as the Context for the
     * update-switch storage.
     */
    public WebActivity activity;
    /**
     * Context used for the clipboard and telephony services and for the copy toast.
     */
    public Context context;

    public WebJsInterface(WebActivity webActivity, Context context) {
        this.activity = webActivity;
        this.context = context;
    }

    @JavascriptInterface
    public final void changeUser() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 613, new Class[0], Void.TYPE).isSupported) {
            PayProcessor.sdk.changeUser();
            this.activity.finish();
        }
    }

    @JavascriptInterface
    public final void closeWindow() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 614, new Class[0], Void.TYPE).isSupported) {
            this.activity.finish();
        }
    }

    @JavascriptInterface
    public final void bindUser() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 615, new Class[0], Void.TYPE).isSupported) {
            PayProcessor.sdk.bindUser();
            this.activity.finish();
        }
    }

    @JavascriptInterface
    public final void closeFloat() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 616, new Class[0], Void.TYPE).isSupported) {
            // Releases the SDK without finishing the activity, unlike changeUser, closeWindow and
            // bindUser.
            PayProcessor.sdk.release();
        }
    }

    @JavascriptInterface
    public final void copyToClipboard(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 617, new Class[]{String.class}, Void.TYPE).isSupported) {
            ((ClipboardManager) context.getSystemService("clipboard")).setText(str);
            Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public final void makeCall(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 618, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Dials through the hidden ITelephony interface via reflection.
            Method method = null;
            try {
                method = TelephonyManager.class.getDeclaredMethod("getITelephony", (Class<?>[]) null);
                method.setAccessible(true);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            // If getITelephony is missing or access is denied, the exception is printed and the
            // call returns without dialing.
            if (method == null) {
                return;
            }
            try {
                // getITelephony is invoked on the phone service's TelephonyManager, then
                // dial(String) is looked up on the returned object's runtime class and given the
                // page's number; any caught failure is only printed, so the page gets no signal.
                Object telephony = method.invoke((TelephonyManager) context.getSystemService("phone"), (Object[]) null);
                telephony.getClass().getDeclaredMethod("dial", String.class).invoke(telephony, str);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public final void realName(String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 619, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            // Passes both strings unchanged to PayProcessor.sdk.onResult; the activity stays open.
            PayProcessor.sdk.onResult(str, str2);
        }
    }

    @JavascriptInterface
    public final boolean getUpdateSwitch() {
        // A supporting patch supplies the boolean; otherwise DownloadUrlBuilder.isUpdateEnabled
        // answers for the activity.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 621, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return DownloadUrlBuilder.isUpdateEnabled(this.activity);
    }

    @JavascriptInterface
    public final void setUpdateSwitch(boolean z) {
        // The boolean travels through the patch proxy as a byte, 1 for true and 0 for false, in
        // both this method's and DownloadUrlBuilder's proxy checks.
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 620, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            WebActivity webActivity = this.activity;
            // Stores the switch and persists it as the update config.
            if (!PatchProxy.proxy(new Object[]{webActivity, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, DownloadUrlBuilder.changeQuickRedirect, true, 811, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                StringBuilder sb = new StringBuilder("setWifiUpdateStatus = ");
                sb.append(z);
                // The static flag is set first, because the JSON below is built from
                // DownloadUrlBuilder.updateFlag rather than from z.
                DownloadUrlBuilder.updateFlag = z;
                PatchProxyResult result = PatchProxy.proxy(new Object[0], null, DownloadUrlBuilder.changeQuickRedirect, true, 816, new Class[0], String.class);
                String configJson;
                // A patch may supply the config string; otherwise it is {"update_flag":true} or
                // {"update_flag":false}.
                if (result.isSupported) {
                    configJson = (String) result.result;
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // If put throws, the stack trace is printed and the empty object {} is
                        // what gets saved.
                        jsonObject.put("update_flag", DownloadUrlBuilder.updateFlag);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    StringBuilder sb2 = new StringBuilder("getConfigJsonString = ");
                    sb2.append(jsonObject.toString());
                    configJson = jsonObject.toString();
                }
                // The JSON is stored under the key DortetixUpdateConfig through
                // DownloadUrlBuilder.saveString, with the activity as Context.
                DownloadUrlBuilder.saveString(webActivity, "DortetixUpdateConfig", configJson);
            }
        }
    }

    @JavascriptInterface
    public final void setQQLoginInfo(String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 622, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            StringBuilder sb = new StringBuilder("setQQLoginInfo code = ");
            sb.append(str);
            StringBuilder sb2 = new StringBuilder("setQQLoginInfo result = ");
            sb2.append(str2);
            Bundle bundle = new Bundle();
            // The second string goes back under the extra "result", while the first becomes the
            // result code.
            bundle.putString("result", str2);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // The code becomes the activity's result code; empty or non-numeric codes give 0.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, ApkUtils.changeQuickRedirect, true, 899, new Class[]{String.class}, Integer.TYPE);
            int resultCode;
            if (result.isSupported) {
                resultCode = ((Integer) result.result).intValue();
            } else {
                try {
                    if (!TextUtils.isEmpty(str)) {
                        resultCode = Integer.valueOf(str);
                    } else {
                        resultCode = 0;
                    }
                } catch (NumberFormatException e) {
                    // Values beyond int range also land here: "3" gives 3, while "99999999999"
                    // throws and gives 0.
                    resultCode = 0;
                }
            }
            // The result is set before finish so the caller receives both code and intent when the
            // activity closes.
            this.activity.setResult(resultCode, intent);
            this.activity.finish();
        }
    }
}

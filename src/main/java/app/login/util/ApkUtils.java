package app.login.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sdk.core.login.util.InputField;

/**
 * Checks of what the login pages take in, and small device look-ups.
 */
public class ApkUtils {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    public static boolean isPhoneNumber(String text) {
        return text != null && text.matches("1\\d{10}");
    }

    public static boolean isPhoneAccount(String text) {
        return isPhoneNumber(text);
    }

    /** A phone number, else the field shows why. */
    public static boolean checkPhone(InputField field, String phone) {
        if (phone == null || phone.length() == 0) {
            field.showError("请输入手机号");
            return false;
        }
        if (!isPhoneNumber(phone)) {
            field.showError("手机号格式不正确!");
            return false;
        }
        return true;
    }

    /** An account name or phone, else the field shows why. */
    public static boolean checkInput(InputField field, String account) {
        if (account == null || account.length() == 0) {
            field.showError("请输入账号");
            return false;
        }
        return true;
    }

    /** A password of 6 to 20 characters, else the field shows why. */
    public static boolean checkPassword(InputField field, String password) {
        if (password == null || password.length() == 0) {
            field.showError("请输入密码");
            return false;
        }
        if (password.length() < 6 || password.length() > 20) {
            field.showError("密码长度为6-20位");
            return false;
        }
        return true;
    }

    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null || meta.get(key) == null ? null : String.valueOf(meta.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String currentMark() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static boolean isInstalled(String path) {
        return fileExists(path);
    }
}

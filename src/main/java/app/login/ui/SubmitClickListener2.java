package app.login.ui;

import android.view.View;

import com.dortetix.loginsdk.controller.LoginActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Pattern;

import app.login.util.ApkUtils;

public final class SubmitClickListener2
                                implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhoneBindPage presenter;

    public SubmitClickListener2(PhoneBindPage phoneBindPage) {
        this.presenter = phoneBindPage;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 487, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        PhoneBindPage phoneBindPage = this.presenter;
        // code takes the ID-number field and phone takes the name field.
        phoneBindPage.code = phoneBindPage.pageView.idNumberInput.getText().toString();
        this.presenter.phone = this.presenter.pageView.nameInput.getText().toString();
        if (this.presenter.phone.length() == 0) {
            this.presenter.pageView.nameInput.showError("请输入您的真实姓名");
            return;
        }
        String idNumber = this.presenter.code;
        boolean idNumberValid = false;
        // Only 18-character input passes: 17 digits, then a digit or X.
        if (Pattern.compile("\\d{18}|\\d{17}[xX]").matcher(idNumber.toString()).matches()) {
            // Characters 6 to 13 form the date as YYYYMMDD, e.g. a number holding "19900101" there
            // gives that string.
            String substring = idNumber.length() == 18 ? idNumber.substring(6, 14) : "19" + idNumber.substring(6, 12);
            // Accepts real calendar dates only. February 29 passes only in leap years, and year
            // 0000 is rejected.
            Pattern compile = Pattern.compile("^(?:(?!0000)[0-9]{4}(?:(?:0?[1-9]|1[0-2])(?:0?[1-9]|1[0-9]|2[0-8])|(?:0?[13-9]|1[0-2])(?:29|30)|(?:0?[13578]|1[02])31)|(?:[0-9]{2}(?:0[48]|[2468][048]|[13579][26])|(?:0[48]|[2468][048]|[13579][26])00)0?229)$");
            boolean checksumOk = true;
            if (idNumber.length() == 18) {
                // Check digit: weighted sum of the first 17 digits, mod 11
                String[] strArr = new String[18];
                int[] iArr = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
                String[] strArr2 = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
                int i = 0;
                while (i < idNumber.length()) {
                    strArr[i] = idNumber.substring(i, i + 1);
                    i++;
                }
                int weightedSum = 0;
                for (int i4 = 0; i4 < 17; i4++) {
                    weightedSum += Integer.valueOf(strArr[i4]).intValue() * iArr[i4];
                }
                // Example: a weighted sum of 189 gives 189 % 11 = 2, so the last character must be
                // X. Case is ignored.
                checksumOk = strArr2[weightedSum % 11].equalsIgnoreCase(strArr[17]);
            }
            if (checksumOk) {
                if (compile.matcher(substring.toString()).matches()) {
                    idNumberValid = true;
                } else if (idNumber.length() == 15) {
                    compile.matcher(("20" + idNumber.substring(6, 12)).toString()).matches();
                }
            }
            if (idNumberValid) {
                // When unbound, the phone must be valid and differ from realNamePage.code. It is
                // then reported with requestType 5.
                if (this.presenter.unbound) {
                    PhoneBindPage phoneBindPage2 = this.presenter;
                    phoneBindPage2.boundPhone = phoneBindPage2.pageView.phoneInput.getText().toString();
                    if (!ApkUtils.isPhoneNumber(this.presenter.boundPhone)) {
                        this.presenter.pageView.phoneInput.showError("手机号码格式不正确");
                        return;
                    }
                    // A phone equal to the code already on the real-name page goes back to page 20
                    // and clears that page's phone field.
                    if (this.presenter.controller.verifyCodePanel != null && this.presenter.controller.verifyCodePanel.code != null && this.presenter.boundPhone.equals(this.presenter.controller.verifyCodePanel.code)) {
                        this.presenter.controller.showPage(new int[]{20});
                        this.presenter.controller.verifyCodePanel.ui.phoneInput.setText("");
                        return;
                    }
                    LoginActivity.loginStep = 5;
                    LoginActivity.reportLoginInfo(this.presenter.boundPhone);
                    return;
                }
                // This path reads realNamePage without a null check, so page 20 must have created
                // it.
                this.presenter.controller.showPage(new int[]{20});
                this.presenter.controller.verifyCodePanel.setPhone(this.presenter.phone);
                this.presenter.controller.verifyCodePanel.setPassword(this.presenter.code);
                this.presenter.controller.verifyCodePanel.setCode(this.presenter.boundPhone);
                return;
            }
            // A date or checksum failure shows the same message as a format failure.
            this.presenter.pageView.idNumberInput.showError("身份证号码格式不正确");
            return;
        }
        this.presenter.pageView.idNumberInput.showError("身份证号码格式不正确");
    }
}

package app.login.ui;

import android.graphics.Bitmap;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.pay.util.Base64ImageDecoder;

/**
 * Click handler for the password visibility toggle on a PhoneVerifyPage. Each click flips the
 * field between masked and plain text and swaps the toggle icon to match.
 */
public final class PasswordToggleListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PhoneVerifyPage page;

    public PasswordToggleListener(PhoneVerifyPage phonePage) {
        this.page = phonePage;
    }

    public final void onClick(View view) {
        // If a hot patch handles this method, PatchProxy reports it as supported and the body
        // below is skipped. 520 is this method's patch index.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 520, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        String imageData;
        // Identity comparison is valid because both transformation methods are shared singletons.
        // Any other current method, including none, takes the else branch and masks the field.
        if (PasswordTransformationMethod.getInstance() == this.page.layout.passwordInput.getTransformationMethod()) {
            this.page.layout.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Icon for the revealed state, held inline as base64 image data for Base64ImageDecoder.
            imageData = "iVBORw0KGgoAAAANSUhEUgAAACYAAAAmCAYAAACoPemuAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6MDE5REUxMEI2RDNFMTFFNzgxOUJCMjQ3OTMwMkZDRjEiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6MDE5REUxMEE2RDNFMTFFNzgxOUJCMjQ3OTMwMkZDRjEiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOkJCNEU0MDY5MUU3RTExRTc4NkRBQTRCREIyQ0I5QUI1IiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOkJCNEU0MDZBMUU3RTExRTc4NkRBQTRCREIyQ0I5QUI1Ii8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+xSILpAAABLJJREFUeNrsmH1oVXUYx7fj1Wn2skrLaWW2e82caUm+oiVZWqgRjbL6I40gMaX+KbPCoDJFohlk1AhBkwpSNPEFVLRFplbOl6aVXqfWMmshq6XTvbj1feJz4cfPc47X2h8j9oMP2+4553ee3/PyfZ673JaWlpy2uIKcNrraDfvfGJabTCZbY58O4m1RKKaJo9k+mE6n/5PH7L58cXHE9WtEkRgorou5Z6i4ojVDmRIfildEx5DrpjmN4g9RF7HHW2KruLs1DStgwwfFuLCUgCBizz5gh2r6N4bl4/JzUkFsENeKe0Ku2wsvFwk856+HRH/xqzh8TjhSqUFimMgLM+wy8Y74QAzynj0m1vF735AX2/WN4lNRGXK9EE8tFoc8o5Iceoebnwnnns5iAAn8HqE76Vz/UmwSW0JefFrMjonMm+JbDveX8/ml5N7VYr/7Pl8ubhFfE5qnxLshL8nHo1ZdF1GpdsBTFMEleKcOagjfkZC9HhCfIDejJR1bwzyWQxgWegluL76Z5L3KNmDDC1l22DJxEI2rENWkwCrxu9iXjcBakncVI8Vg8bC4kmu28feiSnQRY7jfXX8Sdnt5L/LyJkdazEufiy/kpX1hBiRCPjMD7kUa7uKz3SSoVednbNpdvErR+Ksr6WDJvovDjaEyzROToULJv0Q/16S9FuB7zNT7JfEIf68X5WIFyZtZFtrXxSS8sgZxNS3rISZg8E6KYrPzrFXe/URjMp9ZQZXItnVhhg0Tb5BD5qHVohTt8buAScpw8mOphQQP/kTi28Huw4Aj6Nhubx9Lg6fFWBTA8u0FGbfMNaw3XrmNkL1Mwvqrk3ieEJpxc8QojLBKXUnbakBwrZCm4NGZGO6v68WzYoY4IZ40pwSUfAlGHRDPRBiVCeFj4juxQAwR7xOSSj7PiHYN4S4n5LdGTBdWTLNwjOX3fKt+2+QGyv8UnjoQU/aFJO82DjQPcX1RPEGjP+O1su1OpUeNPnW8u4YKHhA4LaaWUMQtU+pm8QMh7EuFmnr/FvHMXg5tIcuLMc4kaI84a4cIHMnI5utSZoqw9vWVWAunY55pcCaP3Mi5KpUKMOofWwIndOaN289jWC2b30iIZlKZcWswYbfEr4+5r5voR3uqDsiDj2k9c1HqqFXJdDCWtvUj+hW1kshKDp2iJcJbHangnuJna08BjXYuQjkCGRgS8aIKqrAnQlwUY5Sp/3NU4xJ6ZZhRPXDMo0TDhoeqTGlbmU/FyDvFMvTEX/Wo9GHCbgI8PuS+foxOjxOa5WiUvyZScMX8PV1FYO2p2W9J1s9eo+JsbvoGjSujsjL9dSR6Yz9/YZYqZ54a6vTEY3htpZNfCcar2RyuO/fNkkEfxU0XlmN3oOBJTlpNbu2kM+yiAMz905nRGmlHXcilpTTxHcjKONpeEYlewGHn0MQPZfu9sjeunuGMLE1UZi3hr+KFfbxna5hWG0n+blR9njMWLUKQD8qosxf6hTdg00LcXkz5d0BzTjLedPKeayJ0eWheM0Piaua0NIJcH/WFN3EeDWomjNXkWylhK2C8yefFnTE2wKgzCKt59jgTygkO0pDVvwja/z/Wbli7YW1s/S3AAFKETm0iEsJUAAAAAElFTkSuQmCC";
        } else {
            this.page.layout.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Icon for the masked state, in the same format as the revealed one.
            imageData = "iVBORw0KGgoAAAANSUhEUgAAACYAAAAmCAYAAACoPemuAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNS1jMDE0IDc5LjE1MTQ4MSwgMjAxMy8wMy8xMy0xMjowOToxNSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDo2RjdFNUVFMzZEMjIxMUU3QTFBMDlBOTZCREY2MzI1MCIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDo2RjdFNUVFNDZEMjIxMUU3QTFBMDlBOTZCREY2MzI1MCI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOjZGN0U1RUUxNkQyMjExRTdBMUEwOUE5NkJERjYzMjUwIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOjZGN0U1RUUyNkQyMjExRTdBMUEwOUE5NkJERjYzMjUwIi8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+u0dIuQAAAo1JREFUeNrsmF1ojXEcx5+zLWGz5kheIm/ntAtRLpSQ8pbIhSUptpILLSLcbHdcuZOU3XgnTZGUlCJpiHnZxcaFOShveWki5FywPT6/9X3qcTx2ztHO2eT/r8/+z8v/2fPZ///7/f5Pi/m+7w3GVuIN0ubEnJgTc2L/ulgskUjMoK+BM/Co2AKpVOqX82QyOZ6utowfLTAS6mE+PBuoWUKqiu4BDLelPAu2YY6DK1A5QFLlmqQ4pE1sOzRJbiq0w5QiS1XQXYaZunTDxNKwAxqhBybDHVhTJKlJWr65unQa1pfG4zZzvUKt0AXLoVz9D7hVQK+lcBEmasX2wE4SIm1ZmTm4Dk6Gzk/BZvjSz1K7oAGGaWJqELqQTx2rhU7YCBX9UDcXwF3YLanesmXxzbKW/klsLRzX8TtlqaeMPQIdsBqG/IXUbMVSi46tHYWbEtsHzciNCAps8OASuARW26zqLYTXsA32Z7zkgzLZZF8qPn4r3jAaFml2qjPur1Og2/sehu7bxGwJxCwjrsJQeAUrVTaCNkoxsTVC4LNmoQ2+anmqFdhjIsY3SbQrqPzMkv3++6oI3bDXxOzhxyqsJrVY51GtSvetvMzLYxnvKeOsVn2L2pKQm2b1S2Hz0WLsE5yA91Y/+pDyNPacdgtPS30YzmsG0hpjsdkMbzTuepRUhuBTujkKp4PBUsaUCN05/PW2KxyAFXAINoViKqbjHvXHYIOWexVcy7aJB61MvZ+jlLVZkrKXPwld9yOSIPggqNQSFfR7bIL6DgV9X82y7raOxxZSbLrS3FNMPs8y3mb0hY6X5fNxkK+YlROrzt+1G7zN4ZlWJUFJKHSyf8G6/104MSfmxJzYfyb2U4ABAIm+nbhZ3TQmAAAAAElFTkSuQmCC";
        }
        // Both icons go through the same decoder, so a change of image format must be applied to
        // both strings.
        Bitmap bitmap = Base64ImageDecoder.decode(imageData);
        this.page.layout.toggleImage.setImageBitmap(bitmap);
        EditText passwordField = this.page.layout.passwordInput;
        // Swapping the transformation method can move the caret. Putting it after the last
        // character lets typing continue at the end; with empty text it lands at 0.
        passwordField.setSelection(passwordField.getText().length());
    }
}

package sdk.core.login.util;

import android.content.Context;
import android.text.InputFilter;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * An input of a login page; a server error about it is shown on it.
 */
public class InputField extends EditText {
    public InputField(Context context) {
        super(context);
    }

    public void showError(String message) {
        setError(message);
        requestFocus();
    }

    /** Text size in design units and the widest the field may grow. */
    public void configure(int textSize, int maxWidth) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.px(textSize));
        setMaxWidth(DensityUtil.px(maxWidth));
    }
}

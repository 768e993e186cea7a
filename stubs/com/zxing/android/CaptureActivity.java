// Stand-in for the QR scanner screen (com.zxing.android.CaptureActivity, a ZXing camera module; the camera
// is not rebuilt). What the camera would see is handed in as the Intent's data; the screen returns its text
// as the "codedContent" extra, or cancels when nothing was given.
package com.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String seen = getIntent().getDataString();
        if (seen == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", seen));
        }
        finish();
    }
}

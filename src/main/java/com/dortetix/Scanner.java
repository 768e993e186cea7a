/*
 * Starts a QR scan in CaptureActivity when camera permission is held, and hands the decoded text
 * back to JavaScript. init must store the activity first. If checkCamera returns false, scan only
 * makes the permission request, and scan has to be called again to open the scanner. The activity
 * passes the capture result to result, which wraps the "codedContent" extra as JSON and sends it
 * through ExportJavaFunction.CallBackToJS on the UI thread.
 */
package com.dortetix;

import android.content.Intent;
import android.util.Log;

import com.zxing.android.CaptureActivity;

import demo.JSBridge;
import demo.MainActivity;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class Scanner {
    public static  int REQUEST_CODE_SCAN=3024;

    /**
     * Static and read later inside the posted Runnable. A second result that arrives before the
     * Runnable runs replaces the text.
     */
    private static String _result;
    private static MainActivity _activity;
    public static void init(MainActivity activity) {
        _activity=activity;
    }

    public static void scan() {
        if (PermissionCheck.checkCamera(_activity))
            goScan();
    }

    private static void goScan() {
        Intent intent = new Intent(_activity, CaptureActivity.class);
        _activity.startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";
    public static void result(int requestCode, Intent data) {
        // A null Intent sends nothing to JavaScript, and requestCode is not examined.
        if (data != null) {
            _result = data.getStringExtra(DECODED_CONTENT_KEY);
            Log.e("idiom_app","scanner result:"+_result);
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject=new JSONObject();
                        // For example, a scanned "abc" yields {"result":"abc"} under the
                        // "scanqrcode" callback name.
                        jsonObject.put("result",_result);
                        ExportJavaFunction.CallBackToJS(JSBridge.class,"scanqrcode",jsonObject.toString());
                    } catch (JSONException e) {
                        Log.w("", "scaner ERROR...");
                    }
                }
            });
        }
    }


}

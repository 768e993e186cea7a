/*
 * Static helpers the game's main activity uses for device details, stored boolean and int flags,
 * the clipboard, opening links or the in-app web view, saving base64 images, and a dialog leading
 * to system settings. The constructor stores the activity in the static _activity field. Many
 * methods read that field, so an OsUtils must be built before they run, or they throw
 * NullPointerException. The mark getters and setters share one lazily opened SharedPreferences
 * held in sp.
 */
package com.dortetix;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;

import com.bytedance.bdtracker.gz;
import com.bytedance.bdtracker.ku;
import com.bytedance.bdtracker.rr;

import demo.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class OsUtils {
    /**
     * Stays null until the constructor runs. It is used as the Context by the methods that take no
     * Context argument.
     */
    public  static   MainActivity _activity;
    /**
     * Request code that openWeb passes to startActivityForResult, so the activity's result handler
     * can tell a closed web view apart from other results.
     */
    public static int WEB_ACTIVITY = 3025;

    public OsUtils(MainActivity activity){
        _activity=activity;
        Log.i("idiom_app","OsUtils constructor...");
    }
    //获取分包参数
    public static String getChannelParams(){
         // When rr.b gives null or an empty string, the value falls back to "0_0", so callers
         // never receive null.
         String channel=  rr.b(_activity.getApplicationContext());
        if (null==channel||channel.isEmpty()) {
            channel="0_0";
        }
        Log.w("getChannelParams", "got channel Id:" + channel);
        return   channel;
    }

    public static void reportRegister(){
        Log.v("shooter","reportRegister java...");
        ku.g().f();
    }

    public static void setRegister(String name,boolean value){

        gz.a(name,value);
    }

    /*
    * 剪切板复制
    * */
    public static void copyToClipboard(String Content){
        ClipboardManager cmb = (ClipboardManager)_activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label",Content));
    }

    /**
     * If sp is still null, the preferences file is opened under the name of this key, and that
     * file then serves every later key. The first key used by any mark method therefore decides
     * where all flags live. For example, if getMark(ctx, "guide", false) runs first, a later
     * putMark("sound", true) is stored in the "guide" file.
     */
    public static Boolean getMark(Context context,String key,Boolean defaultV){
        if (sp==null) {
            sp=context.getSharedPreferences(key,Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key,defaultV);
    }

    public static void putMark(String key,boolean val){
        putMark(_activity,key,val);
    }
    public static void putMark(Context context,String key,boolean val){
        if (sp==null) {
            sp=context.getSharedPreferences(key,Context.MODE_PRIVATE);
        }
        // commit() writes synchronously before returning, so the flag is on disk by the time the
        // call ends.
        sp.edit().putBoolean(key,val).commit();
    }
    /**
     * Follows the same lazy sp rule as the boolean getter. If the key was stored earlier as a
     * boolean, getInt throws ClassCastException.
     */
    public static int getMark(Context context,String key,int defaultV){
        Log.v("shooter","getMark..."+key+defaultV);
        if (sp==null) {
            sp=context.getSharedPreferences(key,Context.MODE_PRIVATE);
        }
        int ret=  sp.getInt(key,defaultV);
        Log.v("shooter","putMark..."+key+ret);
        return ret;
    }
    /**
     * Sends the call to the int overload, with _activity as the Context.
     */
    public static void putMarkInt(String key,int val){
        putMark(_activity,key,val);
    }
    public static void putMark(Context context,String key,int val){
        Log.v("shooter","putMark..."+key+val);
        if (sp==null) {
            sp  = context.getSharedPreferences(key,Context.MODE_PRIVATE);
        }
        sp.edit().putInt(key,val).commit();

    }
    /**
     * Shared by all mark methods and never reset. See the boolean getMark for how its file name is
     * chosen.
     */
    private static SharedPreferences sp = null;

    /*
    * 1. 判断是否安装微信
    * */
    public static boolean isWeixinAvilible() {
        final PackageManager packageManager = _activity.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        // A null package list counts as not installed. The loop returns true on the first exact
        // match with the fixed package name.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decodes a base64 image and re-encodes it as PNG. imagePath only decides which directory is
     * created; the output file is opened from imageName alone, so imageName must hold the full
     * path.
     */
    public static void generateImageFileByBase64(String base64, String imagePath, String imageName){//生成文件
        Log.v("idiom_app","generateImageFileByBase64");
        // strip a data URI prefix such as data:image/png;base64,
        if (base64.contains("data:image")){
            // For example, "data:image/png;base64,AAAA" keeps only "AAAA", the text after the
            // first comma.
            int charsetIndex = base64.indexOf(",");
            base64 = base64.substring(charsetIndex + 1);
        }

        base64 = base64.replace("\r\n", "");
        File saveFilePath = new File(imagePath);
        if(!saveFilePath.exists() && !saveFilePath.isDirectory()){
            saveFilePath.mkdirs();
        }
        try {
            // Invalid base64 throws IllegalArgumentException, which is caught below. Bytes that
            // are not an image give a null bitmap, and the method then returns without writing a
            // file.
            byte[] imageBytes = Base64.decode(base64.getBytes(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            if (bitmap == null) {
                Log.e("idiom_app","generateImageFileByBase64 image decode failed");
                return;
            }
            File file = new File(imageName);
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality of 100 has no effect. The finally block closes
                // the stream even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            Log.v("idiom_app","generateImageFileByBase64 OK!"+file.getAbsolutePath());
        } catch (IOException e) {
            Log.e("idiom_app","generateImageFileByBase64"+e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.e("idiom_app","generateImageFileByBase64"+e.getMessage());
        }
    }
    /*
    * 打开默认浏览器
    * */
    public static void openURL(String url) {
        Log.v("idiom_app","openURL..."+url);

        try {

            // ACTION_VIEW lets the system pick a handler for the link. If none exists,
            // startActivity throws ActivityNotFoundException, which the catch logs instead of
            // crashing.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
             _activity.startActivity(intent);
        } catch (Exception e) {
            Log.v("idiom_app","openURL...error"+e.toString());
        }
    }
    /*
    * 打开web view
    * */
    public static void openWeb(String url) {
        Log.v("idiom_app","openWeb..."+url);

        // Passes the address in the "url" extra. When the web view closes, its result reaches the
        // activity's onActivityResult with WEB_ACTIVITY.
        Intent intent  = new Intent(_activity,WebActivity.class);
        intent.putExtra("url",url);
        _activity.startActivityForResult(intent,WEB_ACTIVITY);
    }

    public static String getOsUserAgent() {
        // Returns null if the runtime has not set this property.
        return System.getProperty("http.agent");
    }

    public static int getLocalVersion() {
        // Stays 0 when the package lookup fails. versionCode is the integer build code, not the
        // version name.
        int localVersion = 0;
        try {
            // ---get the package info---
            PackageManager pm = _activity.getApplicationContext()
                    .getPackageManager();
            PackageInfo pi = pm.getPackageInfo(_activity.getPackageName(), 0);
            localVersion = pi.versionCode;
            Log.w("客户端版本号", "当前版本号：" + localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static String getDeviceId() {
        String imei;
        Log.v("idiom_app","appactivity getDeviceId");
        // From API 23 on, the phone-state permission is checked at runtime. Without it, the method
        // returns Build.SERIAL instead of calling getDeviceId, which would throw
        // SecurityException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (_activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                Log.v("idiom_app","ready to getId");
                TelephonyManager telephonyManager = (TelephonyManager) _activity.getSystemService(Context.TELEPHONY_SERVICE);
                imei =telephonyManager.getDeviceId();
                Log.v("idiom_app","deviceId:"+imei);
            }else {
                imei= Build.SERIAL;
                Log.w("开始获取: ", "****************");
            }
        }else {
            // Below API 23 the permission is granted at install, so only a missing telephony
            // service leads to the serial fallback.
            TelephonyManager tm = (TelephonyManager) _activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm!=null) {
                imei=tm.getDeviceId();
            }else {
                imei=Build.SERIAL;
            }
        }
        return   imei;
    }

    /**
     * Shows a dialog that back presses and outside taps cannot dismiss. Its single button opens
     * this app's system settings page with request code 5000.
     */
    public static void textDialog(String content){
        AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
        builder.setTitle("提示");
        builder.setMessage(content);
        builder.setPositiveButton("好", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", _activity.getPackageName(), null));
                _activity.startActivityForResult(intent, 5000);
            }

        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the search key so it cannot close the dialog. Other keys get default
                // handling, which is already blocked from cancelling by setCancelable(false).
                return keyCode == KeyEvent.KEYCODE_SEARCH;
            }
        });
        dialog.show();
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getVendor() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

}

/*
 * Runtime-permission checks for the host activity. The static checkCalendar and checkCamera return
 * true when the permissions are held or the device is below API 23. Otherwise they request the
 * missing permissions under their own request codes and return false, so the caller has to wait
 * for the permission result. The instance methods need init to store the activity first.
 * checkPremissions requests phone, storage and fine-location access, and checkPremissions2 shows
 * the settings dialog from showSetting instead; once all three are held, either one marks
 * MainActivity.permissionAllPassed and calls tryStartgame.
 */
package com.dortetix;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import demo.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheck {

    /**
     * Static, so the dialog's click listener reads the code from the latest showSetting call. A
     * second dialog shown before the first is answered overwrites it.
     */
    private static int _requestCode;
    /**
     * Must be set by init before checkDevicedPass, checkPremissions, checkPremissions2 or
     * showSetting runs.
     */
    private MainActivity _appActivity;

    /*
    menifest中......
    日历：
    <uses-permission android:name="android.permission.READ_CALENDAR" />	读取日历
    <uses-permission android:name="android.permission.WRITE_CALENDAR" />	写入日历
    相机：
    <uses-permission android:name="android.permission.CAMERA" />	相机
    */
    static public Boolean checkCalendar(MainActivity activity) {
        // For example, if read access is granted but write access is denied, only WRITE_CALENDAR
        // is requested under 1025 and the method returns false. The answer arrives later in the
        // activity's permission callback.
        boolean ret = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (activity.checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_CALENDAR);
            }
            if (activity.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_CALENDAR);
            }
            if (!permissionList.isEmpty()) {
                String[] permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);
                activity.requestPermissions(permissions, 1025);
            } else {
                ret = true;
            }
        } else {
            ret = true;
        }
        return ret;
    }

    /**
     * Same pattern as checkCalendar, but with the camera permission alone and request code 1026.
     * Scanner.scan opens the scanner at once only when this returns true.
     */
    static public Boolean checkCamera(MainActivity activity) {
        boolean ret = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (!permissionList.isEmpty()) {
                String[] permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);
                activity.requestPermissions(permissions, 1026);
            } else {
                ret = true;
            }
        } else {
            ret = true;
        }
        return ret;
    }

    /**
     * Reports whether phone-state and external-storage access are both held. It requests nothing,
     * and returns true below API 23.
     */
    public boolean checkDevicedPass(){
        boolean ret =false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if(_appActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if(_appActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if(!permissionList.isEmpty())
            {

            }
            else
            {
                ret = true;
            }
        }else{
            ret=true;
        }
        return ret;
    }

    /**
     * If any of the three permissions is missing, all missing ones are requested together under
     * code 1024.
     */
    public void checkPremissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if(_appActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if(_appActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if(_appActivity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if(!permissionList.isEmpty())
            {
                String[] permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);
                _appActivity.requestPermissions(permissions,1024);
            }
            else
            {
                if(MainActivity.permissionAllPassed == "false")
                {
                    // Setting the flag to "true" before tryStartgame means a repeated call skips
                    // the start.
                    MainActivity.permissionAllPassed = "true";
                    _appActivity.tryStartgame();
                }
            }
        }else{
            if(MainActivity.permissionAllPassed == "false")
            {
                MainActivity.permissionAllPassed = "true";
                _appActivity.tryStartgame();
            }
        }
    }

    /**
     * Never requests permissions. If any permission is missing, it shows the settings dialog with
     * code 2048. Below API 23 the version check fails, so it also reaches that dialog.
     */
    public void checkPremissions2() {
        Log.i("idiom_app", "checkPremissions2");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            int read = _appActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            Log.w("checkPremissions2: ", "xsssss" + read );
            if(_appActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if(_appActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if(_appActivity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if(permissionList.isEmpty())
            {
                if(MainActivity.permissionAllPassed == "false")
                {
                    MainActivity.permissionAllPassed = "true";
                    _appActivity.tryStartgame();
                }
                // This return keeps the fully granted case from falling through to the settings
                // dialog below.
                return;
            }
        }
        showSetting(2048);
    }

    public void init(MainActivity activity)
    {
        _appActivity = activity;
    }

    /**
     * Codes 2025 and 2026 select the calendar and camera messages. Any other code, such as 2048,
     * keeps the default text asking for phone, storage, gallery and precise-location access.
     */
    public void showSetting(int requestCode) {
        _requestCode = requestCode;
        AlertDialog.Builder builder = new AlertDialog.Builder(_appActivity);
        builder.setTitle("功能受限");
        String msg = "APP需要开启IMEI、外部存储以及图库访问、以及精确定位权限，请前往设置开启。";
        switch (_requestCode) {
            case 2025:
                msg = "需要开启日历提醒权限，请前往设置开启。";
                break;
            case 2026:
                msg = "需要开启日历相机权限，请前往设置开启。";
                break;
        }
        builder.setMessage(msg);
        builder.setPositiveButton("好", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", _appActivity.getPackageName(), null));
                // Returns to the activity's onActivityResult with the stored code, which tells it
                // which check sent the user to settings.
                _appActivity.startActivityForResult(intent, _requestCode);
            }

        });
        AlertDialog dialog = builder.create();
        // With cancel disabled and the search key consumed below, back presses and outside taps do
        // not close the dialog.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_SEARCH;
            }
        });
        dialog.show();
    }

}

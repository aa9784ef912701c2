/*
 * Reports whether the app holds a given permission, choosing how to check from the device API
 * level and the app's targetSdkVersion. Below API 23 (M) the result is true without any check. On
 * API 23 and later, apps that target 23 or higher use Context.checkSelfPermission. Apps that
 * target lower levels use the support library's PermissionChecker, which also reports an app-op
 * denial as not granted.
 */
package com.galvalio.indoorlocation.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

public class PermissionUtils{

    /**
     * Passes the call straight to checkPermissionGranted.
     */
    public static boolean hasPermission(Context context,String permission)
    {
        return checkPermissionGranted(context,permission);
    }

    public static boolean checkPermissionGranted(Context context, String permission) {
        // Verify that the given permission has been granted.
        int currentapiVersion = Build.VERSION.SDK_INT;
        boolean ret = false;
        int targetSdkVersion = 0;
        try {
            // If the package lookup fails, targetSdkVersion stays 0, so on API 23 and later the
            // PermissionChecker branch is used.
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // For example, an API 28 device running an app that targets 22 takes the PermissionChecker
        // branch.
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            //api>=23 6.0以上 动态权限申请
            if(targetSdkVersion >= Build.VERSION_CODES.M){
                //targetSdkVersion >= 23 //使用本身权限检查checkSelfPermission方法
                if (context.checkSelfPermission(permission)== PackageManager.PERMISSION_GRANTED) {
                    ret = true;
                }
            }else{
                //targetSdkVersion < 23 //版本是6.0以上，targetSdk是6.0以下 //使用support-v4包中的方法检查
                if (PermissionChecker.checkSelfPermission(context,permission)
                        == PackageManager.PERMISSION_GRANTED) {
                    ret = true;
                }
            }
            //api < 23 老版本，6.0以前，动态权限，默认直接返回true
        }else{
            ret = true;
        }
        return ret;
    }


}

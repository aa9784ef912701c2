/*
 * Supplies the device brand and this app's version name, returning empty strings rather than
 * failing.
 */
package com.galvalio.o2o.business.setting.picture;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

public class FeedbackDeviceInfo {
    
    
    public static String getDeviceBrand() {
        String brand = Build.BRAND;
        // TextUtils.isEmpty is also true for null, so a missing brand becomes an empty string.
        return TextUtils.isEmpty(brand)? "" : brand;
    }
    
    public static String getAppVersionName(Context context) {
        String version = "";
        // A null context and an unknown package name both give an empty version string.
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi;
            try {
                pi = pm.getPackageInfo(context.getPackageName(), 0);
                version = pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                version = "";
            }
        }
        return version;
    }
    
}

package com.galvalio.pay.util;

import android.content.Context;

import com.galvalio.o2o.framework.util.PermissionUtils;

import java.io.File;

/**
 * Installs a downloaded apk (e.g. the SIM card applet) and checks runtime permissions.
 */
public class ApkInstaller {

    private ApkInstaller() {
    }

    /**
     * Opens the system installer for the file; does nothing when it does not exist.
     */
    public static void install(Context context, File apkFile) {
        PermissionUtils.installApk(context, apkFile);
    }

    /**
     * On Android 8+ the user is first sent to allow installs from this app when not yet allowed.
     */
    public static void install(Context context, String apkPath) {
        PermissionUtils.requestPermission(context, apkPath);
    }

    public static boolean hasPermission(Context context, String permission) {
        return PermissionUtils.hasPermission(context, permission);
    }
}

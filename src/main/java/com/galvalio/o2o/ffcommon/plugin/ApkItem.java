package com.galvalio.o2o.ffcommon.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * One plugin apk of the plugin lists: its package info with the icon, label and version shown in
 * a row, the apk file (for apks found on storage) and whether it is being installed.
 */
class ApkItem {
    Drawable icon;
    CharSequence title;
    String versionName;
    int versionCode;
    String apkfile;
    PackageInfo packageInfo;
    boolean installing = false;

    /**
     * An installed plugin package.
     */
    ApkItem(Context context, PackageInfo info) {
        PackageManager pm = context.getPackageManager();
        icon = pm.getApplicationIcon(info.applicationInfo);
        title = pm.getApplicationLabel(info.applicationInfo);
        versionName = info.versionName;
        versionCode = info.versionCode;
        apkfile = info.applicationInfo.publicSourceDir;
        packageInfo = info;
    }

    /**
     * An apk file on storage; its resources are read from the file itself.
     */
    ApkItem(PackageManager pm, PackageInfo info, String path) {
        info.applicationInfo.sourceDir = path;
        info.applicationInfo.publicSourceDir = path;
        icon = pm.getApplicationIcon(info.applicationInfo);
        title = pm.getApplicationLabel(info.applicationInfo);
        versionName = info.versionName;
        versionCode = info.versionCode;
        apkfile = path;
        packageInfo = info;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApkItem)) {
            return false;
        }
        ApkItem other = (ApkItem) o;
        return apkfile != null ? apkfile.equals(other.apkfile) : other.apkfile == null;
    }

    @Override
    public int hashCode() {
        return apkfile != null ? apkfile.hashCode() : 0;
    }
}

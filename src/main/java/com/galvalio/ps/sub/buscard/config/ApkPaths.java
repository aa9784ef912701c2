/*
 * Holds a fixed APK file path under /mnt/sdcard as a shared constant.
 */
package com.galvalio.ps.sub.buscard.config;

import java.io.File;

public class ApkPaths
{

    public static final String apkPath = "/mnt/sdcard" + File.separator + "OpenServiceAPP.APK";
}

package com.mirero.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.NetworkInfoHelper;

import java.util.List;

/**
 * Facts about the installed app, the device and its screen. Methods without a context use the
 * application context.
 */
public class SystemUtil {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The app's versionCode, or 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = context == null ? null : packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static int getVersionCode() {
        return getVersionCode(AppContextHolder.getContext());
    }

    /**
     * The app's versionName, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = context == null ? null : packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersionName() {
        return getVersionName(AppContextHolder.getContext());
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getPackageName() {
        return AppContextHolder.getContext().getPackageName();
    }

    /**
     * The name of the app's main process, which Android names after the package.
     */
    public static String getProcessName() {
        return getPackageName();
    }

    /**
     * True when a process of this app is running in the foreground.
     */
    public static boolean isAppForeground() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName != null && info.processName.startsWith(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The string form of an application meta-data value, or null when it is missing.
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : value.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getMacAddress(Context context) {
        return context == null ? null : NetworkInfoHelper.getWifiMacAddress(context);
    }

    /**
     * "1" when the connected network is Wi-Fi, otherwise "0".
     */
    public static String getWifiState(Context context) {
        return NetworkUtils.isWifi(context) ? "1" : "0";
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static DisplayMetrics metrics(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth(WindowManager windowManager) {
        return metrics(windowManager).widthPixels;
    }

    public static int getScreenHeight(WindowManager windowManager) {
        return metrics(windowManager).heightPixels;
    }

    /**
     * The system screen brightness setting (0 to 255), or -1 when it cannot be read.
     */
    public static int getSystemBrightness() {
        try {
            return Settings.System.getInt(AppContextHolder.getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            return -1;
        }
    }

    public static int getScreenBrightness() {
        return getSystemBrightness();
    }

    /**
     * Writes the system brightness setting when the app may change system settings; otherwise
     * does nothing.
     */
    public static void setSystemBrightness(Activity activity, int brightness) {
        if (activity == null || brightness < 0) {
            return;
        }
        try {
            if (Settings.System.canWrite(activity)) {
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                        Math.min(brightness, 255));
            }
        } catch (Exception e) {
            // Not allowed to write settings: nothing changes.
        }
    }

    /**
     * Sets the brightness of the activity's window (0 to 255). A negative value gives the
     * control back to the system setting.
     */
    public static void setScreenBrightness(Activity activity, int brightness) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        if (brightness < 0) {
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            params.screenBrightness = Math.min(brightness, 255) / 255f;
        }
        activity.getWindow().setAttributes(params);
    }
}

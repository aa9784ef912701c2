package com.mirero.stat.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.galvalio.o2o.stat.log.CellInfo;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.deviceinfo.DeviceInfoSet;
import com.mirero.base.deviceinfo.NetworkInfoHelper;
import com.mirero.base.utils.DateFormatUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Device, network and text helpers for the statistics logs. Values that cannot be read (missing
 * permission, no service) come back as "" or null, never as an exception.
 */
public class StatUtils {

    /**
     * The current time as the event logs write it.
     */
    public static String getTime() {
        return DateFormatUtils.formatEventTime(System.currentTimeMillis());
    }

    /**
     * URL-encodes the text; it is returned unchanged when the charset is unknown.
     */
    public static String encode(String text, String charset) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return text;
        }
    }

    /**
     * URL-decodes the text; it is returned unchanged when it cannot be decoded.
     */
    public static String decode(String text, String charset) {
        if (text == null) {
            return "";
        }
        try {
            return URLDecoder.decode(text, charset);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            return text;
        }
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 1 when the screen is in landscape, 0 otherwise.
     */
    public static int getHorizontalFlag(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
    }

    public static String getOsVersion(Context context) {
        return DeviceIdProvider.getOsVersion(context);
    }

    public static int getSDKVersion() {
        return DeviceIdProvider.getSdkVersion();
    }

    public static String getDeviceDesc(Context context) {
        return DeviceIdProvider.getDeviceName(context);
    }

    public static String getAppVersion(Context context) {
        return DeviceIdProvider.getVersionName(context);
    }

    /**
     * Name of the mobile network operator, "" without a SIM.
     */
    public static String getMobileOperators(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkTypeWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getNetworkType(Context context) {
        return NetworkInfoHelper.getNetworkTypeName(context);
    }

    public static String getPhoneWifiMac(Context context) {
        return NetworkInfoHelper.getWifiMacAddress(context);
    }

    public static String getRouterMac(Context context) {
        return NetworkInfoHelper.getWifiBssid(context);
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getIMSI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getDeviceID(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * The serving cell, or null when it cannot be read.
     */
    public static CellInfo getCellInfo(Context context) {
        DeviceInfoSet set = DeviceIdProvider.getCellInfo(context);
        if (set == null) {
            return null;
        }
        CellInfo info = new CellInfo();
        info.mcc = set.primary;
        info.mnc = set.tertiary;
        info.lac = set.quaternary;
        info.cid = set.quinary;
        info.strength = set.senary;
        return info;
    }

    public static boolean isApkDebugable(Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

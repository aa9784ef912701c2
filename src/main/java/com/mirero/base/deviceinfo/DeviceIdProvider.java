package com.mirero.base.deviceinfo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.mirero.udid.UDIDUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static readers of the device's identity, system and network facts.
 */
public class DeviceIdProvider {

    /** The device id used in requests: the app's udid, or ANDROID_ID when no udid can be made. */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String udid = null;
        try {
            udid = UDIDUtil.getUdid(context);
        } catch (RuntimeException e) {
            udid = null;
        }
        if (TextUtils.isEmpty(udid)) {
            udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return udid != null ? udid : "";
    }

    public static String getDeviceSerial(Context context) {
        String serial = Build.SERIAL;
        return serial != null ? serial : "";
    }

    public static String getDeviceName(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    /** Brand, model and system release, e.g. "Xiaomi MI 6 Android 9". */
    public static String getDeviceInfo(Context context) {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Milliseconds since the epoch, as text. */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /** A fresh id for one event, taken from the clock. */
    public static long getId() {
        return System.currentTimeMillis();
    }

    /** Current time in GMT, "yyyy-MM-dd HH:mm:ss". */
    public static String getGmtTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    /** The default time zone's offset, e.g. "GMT+08:00". */
    public static String getTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        int offsetMinutes = zone.getRawOffset() / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    public static String getNetworkType(Context context) {
        return context != null ? NetworkInfoHelper.getNetworkTypeName(context) : "";
    }

    public static String getMacAddress(Context context) {
        WifiInfo info = getWifiInfo(context);
        String mac = info != null ? info.getMacAddress() : null;
        return mac != null ? mac : "";
    }

    public static String getWifiName(Context context) {
        WifiInfo info = getWifiInfo(context);
        String ssid = info != null ? info.getSSID() : null;
        if (ssid == null) {
            return "";
        }
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * The serving GSM cell: primary = mcc, tertiary = mnc, quaternary = lac, quinary = cid.
     * Null without the location permission or a GSM cell.
     */
    public static DeviceInfoSet getCellInfo(Context context) {
        if (context == null || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        try {
            if (!(tm.getCellLocation() instanceof GsmCellLocation)) {
                return null;
            }
            GsmCellLocation location = (GsmCellLocation) tm.getCellLocation();
            DeviceInfoSet set = new DeviceInfoSet();
            String operator = tm.getNetworkOperator();
            if (operator != null && operator.length() >= 5) {
                set.primary = Integer.parseInt(operator.substring(0, 3));
                set.tertiary = Integer.parseInt(operator.substring(3));
            }
            set.quaternary = location.getLac();
            set.quinary = location.getCid();
            return set;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static WifiInfo getWifiInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm != null ? wm.getConnectionInfo() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}

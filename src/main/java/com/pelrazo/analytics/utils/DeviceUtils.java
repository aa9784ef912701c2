package com.pelrazo.analytics.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.pelrazo.analytics.AnalyticsManager;
import com.pelrazo.analytics.db.ContentStore;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.UUID;

/**
 * Device, process, network and session helpers of the analytics SDK.
 */
public class DeviceUtils {

    private static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_SESSION_SAVE_TIME = "session_save_time";

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null && ai.metaData.containsKey(key)) {
                Object value = ai.metaData.get(key);
                return value == null ? null : String.valueOf(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        return processName != null && processName.equals(context.getPackageName());
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return NetworkType.TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.TYPE_WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.TYPE_UNKNOWN;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.TYPE_4G;
            default:
                return NetworkType.TYPE_UNKNOWN;
        }
    }

    /**
     * Starts a new session: a new id and the time it started.
     */
    public static String newSessionId(Context context) {
        String sessionId = UUID.randomUUID().toString();
        ContentStore.putString(context, KEY_SESSION_ID, sessionId);
        ContentStore.putLong(context, KEY_SESSION_SAVE_TIME, System.currentTimeMillis());
        return sessionId;
    }

    /**
     * Id of the current session; a new one is started when there is none.
     */
    public static String getSessionId(Context context) {
        if (context == null) {
            return "";
        }
        String sessionId = ContentStore.getString(context, KEY_SESSION_ID, "");
        if (sessionId == null || sessionId.length() == 0) {
            sessionId = newSessionId(context);
        }
        return sessionId;
    }

    /**
     * Start time of the current session, -1 when none was started.
     */
    public static long getSessionSaveTime(Context context) {
        return ContentStore.getLong(context, KEY_SESSION_SAVE_TIME, -1L);
    }

    /** latitude of the saved location, "" when none */
    public static String getLatitude() {
        String[] location = getOutLocation();
        return location != null && location.length > 0 ? location[0] : "";
    }

    /** longitude of the saved location, "" when none */
    public static String getLongitude() {
        String[] location = getOutLocation();
        return location != null && location.length > 1 ? location[1] : "";
    }

    private static String[] getOutLocation() {
        try {
            return AnalyticsManager.getReportSettings().getOutLocation();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The ids joined with the separator, e.g. join(",", {1, 2}) gives "1,2".
     */
    public static String join(String separator, int[] values) {
        StringBuilder sb = new StringBuilder();
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(values[i]);
            }
        }
        return sb.toString();
    }

    public static String stackTraceToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}

package com.dalvonor.kuaiqian.framework.data.analytics.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Process;

import com.dalvonor.kuaiqian.framework.analytics.StatConfig;
import com.dalvonor.kuaiqian.framework.utils.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Cache files of the statistics module and the network state checks made before uploading.
 */
public class StatFileStore {

    /**
     * Whether the statistics module records and caches at all.
     */
    public static boolean isEnabled() {
        return StatConfig.isCacheEnabled();
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (Exception e) {
            StatLog.logException("StatFileStore", e);
            return null;
        }
    }

    /**
     * Uploading needs a connected network.
     */
    public static boolean isUploadAllowed(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * In test mode uploads go only over Wi-Fi.
     */
    public static boolean isTestUploadAllowed(Context context) {
        return isWifiConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The cache files live in the app's files directory, which must be writable.
     */
    public static boolean isStorageReady(Context context) {
        if (context == null) {
            return false;
        }
        File dir = context.getFilesDir();
        return dir != null && dir.exists() && dir.canWrite();
    }

    /**
     * Bytes received and sent by this app since boot.
     */
    public static Map<String, String> getTrafficData(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        int uid = Process.myUid();
        map.put("rxBytes", String.valueOf(TrafficStats.getUidRxBytes(uid)));
        map.put("txBytes", String.valueOf(TrafficStats.getUidTxBytes(uid)));
        return map;
    }

    /**
     * Appends the data to the file, creating it when missing.
     */
    public static void writeFile(String path, String data) {
        if (path == null || path.length() == 0 || data == null || data.length() == 0) {
            return;
        }
        FileOutputStream out = null;
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file, true);
            out.write(data.getBytes("UTF-8"));
            out.flush();
        } catch (Exception e) {
            StatLog.logException("StatFileStore", e);
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    public static void write(String path, String data) {
        writeFile(path, data);
    }

    /**
     * Reads at most maxSize bytes of the file and returns them gzip-compressed, ready to be posted;
     * null when the file is missing or empty.
     */
    public static ByteArrayOutputStream readFile(String path, int maxSize) {
        if (path == null || path.length() == 0) {
            return null;
        }
        File file = new File(path);
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        FileInputStream in = null;
        GZIPOutputStream gzip = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            in = new FileInputStream(file);
            gzip = new GZIPOutputStream(bos);
            byte[] buffer = new byte[4096];
            int total = 0;
            int len;
            while (total < maxSize && (len = in.read(buffer, 0, Math.min(buffer.length, maxSize - total))) != -1) {
                gzip.write(buffer, 0, len);
                total += len;
            }
            gzip.finish();
            return bos;
        } catch (Exception e) {
            StatLog.logException("StatFileStore", e);
            return null;
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(gzip);
        }
    }
}

/*
 * Clears and measures app cache. clearAllCache wipes the internal cache directory and, if mounted,
 * the external one, then VoiceAideUtils history, then WebView cache, history and cookies.
 * getCacheSize totals the two cache directories and formats the result in megabytes.
 */
package com.galvalio.o2o.business.safari.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.galvalio.o2o.business.laboratory.voiceaide.utils.VoiceAideUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {
    public static void clearInternalCache(Context context) {
        deleteRecursively(context.getCacheDir());
    }

    public static void clearExternalCache(Context context) {
        // External cache is touched only while storage reports MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    public static void clearAllCache(Context context) {
        clearInternalCache(context);
        clearExternalCache(context);
        clearVoiceAideCache();
        clearWebViewCache(context);
    }

    private static void clearVoiceAideCache() {
        VoiceAideUtils.clearHistory();
    }
    
    /**
     * A WebView is created here only to reach clearCache and clearHistory. Any exception,
     * including one from cookie clearing, is caught and printed so clearAllCache still returns.
     */
    private static void clearWebViewCache(Context context) {
        try {
            WebView webView = new WebView(context);
            webView.clearCache(true);
            webView.clearHistory();

            clearCookies(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private static void clearCookies(Context context) {
        // API 22 and up use removeAllCookies and then flush. Older versions wrap the removal in a
        // CookieSyncManager sync session created from the context.
        if(Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }

    public static String getCacheSize(Context context) {
        long cacheSize = 0;
        try {
            cacheSize = getFileSize(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheSize += getFileSize(context.getExternalCacheDir());
            }
            return formatSize(cacheSize);
        } catch (Exception ex) {
            // Fallback when sizing throws; it matches what formatSize returns for zero bytes.
            return "0.00MB";
        }
    }

    /**
     * Deletes files only. Directories, including the root, are walked but left in place, so an
     * emptied tree remains. Null or missing input does nothing.
     */
    private static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.exists()) {
            if (fileOrDirectory.isFile()) {
                fileOrDirectory.delete();
            } else if (fileOrDirectory.isDirectory()) {
                File[] childFiles = fileOrDirectory.listFiles();
                if (childFiles == null || childFiles.length == 0) {
                    return;
                }
                for (File childFile : childFiles) {
                    deleteRecursively(childFile);
                }
            }
        }
    }

    /**
     * Sums file lengths recursively. Any exception, such as a null path or a listing that returns
     * null, ends the walk at that level and returns the sum gathered so far.
     */
    public static long getFileSize(File filePath) {
        long sum = 0;
        try {
            File[] files = filePath.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    sum += getFileSize(files[i]);
                } else {
                    sum += files[i].length();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return sum;
    }

    /**
     * Converts bytes to megabytes rounded half up to two places. For example, 1572864 bytes gives
     * 1.5, which becomes "1.50MB".
     */
    public static String formatSize(double size) {
        String unit = "MB";
        String megaBytes = Double.toString(size / 1024.0 / 1024.0);
        return new BigDecimal(megaBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + unit;
    }
}

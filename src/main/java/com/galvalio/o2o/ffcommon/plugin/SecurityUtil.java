/*
 * Checks a plugin archive by comparing its first signing certificate, as character text, with the
 * host app's own. The check passes only when both are non-empty and equal. Archive signatures are
 * cached in a static map keyed by file path, size and modification time, and reading an archive is
 * refused on the main thread.
 */
package com.galvalio.o2o.ffcommon.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.mirero.base.utils.ThreadUtils;

import java.io.File;
import java.util.HashMap;

public class SecurityUtil {

    /**
     * Static, so it is shared by every caller for the life of the process.
     */
    private static HashMap<String, String> mSignatureCache = new HashMap<String, String>();

    /**
     * 安全检查
     */
    public static boolean isValidPlugin(Context context, String pluginPath, String pkg) {
        // An empty path fails before any file access. The pkg argument only decides whether the
        // cache is consulted.
        if (context == null || TextUtils.isEmpty(pluginPath)) {
            return false;
        }
        //获取插件签名
        String pluginSignature = getSignature(context, pluginPath, pkg);
        //获取宿主签名
        String hostSignature = getSignature(context);
        //校验结果
        return !TextUtils.isEmpty(pluginSignature)
                && !TextUtils.isEmpty(hostSignature)
                && pluginSignature.equals(hostSignature);
    }

    public static String getSignature(Context context) {
        if (context == null) {
            return "";
        }
        String signatureString = "";
        final int flags = PackageManager.GET_SIGNATURES;
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), flags);
            if (packageInfo != null) {
                // Only the first signature is used. A NameNotFoundException leaves the result as
                // "".
                signatureString = packageInfo.signatures[0].toCharsString();
                System.out.println();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return signatureString;
    }

    public static String getSignature(Context context, String pluginPath, String pkg) {
        // This throws on the main thread even when a cached value exists, so isValidPlugin must
        // also run on a worker thread.
        if (ThreadUtils.isMainThread()) {
            throw new IllegalStateException("getSignature method should be called on worker thread");
        }
        String signatureString = "";
        if (context == null || TextUtils.isEmpty(pluginPath)) {
            return signatureString;
        }
        File file = new File(pluginPath);
        if(!file.exists()) {
            return signatureString;
        }
        // The cache is keyed by the file's path, size and modification time, so a changed file
        // is read again. An empty pkg always rereads the file.
        String cacheKey = file.getAbsolutePath() + "|" + file.length() + "|" + file.lastModified();
        if (!TextUtils.isEmpty(pkg)){
            signatureString = mSignatureCache.get(cacheKey);
            if(!TextUtils.isEmpty(signatureString)) {
                return signatureString;
            }
        }
        PackageManager pm = context.getPackageManager();
        signatureString = "";
        PackageInfo packageInfo = null;
        final int flags = PackageManager.GET_SIGNATURES;
        try {
            // getPackageArchiveInfo parses the file as an APK, and any exception here yields "".
            packageInfo = pm.getPackageArchiveInfo(pluginPath, flags);
            if (packageInfo != null) {
                signatureString = packageInfo.signatures[0].toCharsString();
                // A signature is cached only when the archive reports a package name; otherwise it
                // is still returned, but the file is read again next time.
                if (!TextUtils.isEmpty(packageInfo.packageName)) {
                    mSignatureCache.put(cacheKey, signatureString);
                }
            }
        } catch (Exception e) {
            signatureString = "";
            e.printStackTrace();
        }
        return signatureString;
    }
}

package cn.obdarix.service.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Looks up installed packages, e.g. the version of the open service app.
 */
public class ServiceInfo {

    private static ServiceInfo instance;

    private final Context context;

    private ServiceInfo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ServiceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceInfo(context);
        }
        return instance;
    }

    /**
     * Version code of the package, or -1 when it is not installed.
     */
    public int getVersionCode(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}

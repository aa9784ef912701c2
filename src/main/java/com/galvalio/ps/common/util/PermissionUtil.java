package com.galvalio.ps.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    /**
     * Whether the permission is granted; false without a context.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context != null && permission != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}

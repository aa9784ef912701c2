/*
 * Static helpers: one reads the SIM serial number through TelephonyManager, which
 * TsmManager.getSeid stores as the SEID in category 2, and one compares dotted numeric version
 * strings.
 */
package com.galvalio.ps.sub.tsmwrapper;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class TsmUtils {
    public static String getSimSerialNumber3(Context context){
        String seId;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        seId = telephonyManager.getSimSerialNumber();
        return seId;
    }

    /**
     * 比较版本号
     */
    public static int compareVersions(String version1, String version2) {
        // Either version being null or empty gives -1, whatever the other holds.
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return -1;
        }

        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");

        int minLength = Math.min(v1.length, v2.length);
        // Parts are compared as integers, so "1.2.10" beats "1.2.9"; a non-numeric part throws
        // NumberFormatException.
        for (int i = 0; i < minLength; i++) {
            int num1 = Integer.valueOf(v1[i]);
            int num2 = Integer.valueOf(v2[i]);

            if (num1 > num2) return 1;
            else if (num1 < num2) return -1;
        }

        // When all shared parts match, the one with more parts wins, so "1.2.0" counts as greater
        // than "1.2".
        if (v1.length > v2.length) return 1;
        else if (v1.length < v2.length) return -1;
        else
            return 0;
    }
}

/*
 * Compares two dotted numeric version strings one segment at a time and returns 1, 0 or -1, as a
 * comparator would.
 */
package com.galvalio.pay.sub.paysdk;

import android.text.TextUtils;

public class VersionUtils {
    public static int compareVersion(String version1, String version2) {
        // An empty or null argument on either side gives -1, even when both are empty.
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return -1;
        }

        String[] oneVers = version1.split("\\.");
        String[] twoVers = version2.split("\\.");

        int length = Math.min(oneVers.length, twoVers.length);
        for (int i = 0; i < length; i++) {
            // Each segment must parse as an int, so a segment such as "a" makes Integer.valueOf
            // throw NumberFormatException.
            int oneVer = Integer.valueOf(oneVers[i]);
            int twoVer = Integer.valueOf(twoVers[i]);

            if (oneVer > twoVer) {
                return 1;
            } else if (oneVer < twoVer) {
                return -1;
            }
        }

        // When all shared segments match, the longer string wins, so "1.2" against "1.2.0" gives
        // -1. Segments compare as numbers, not as text, so "1.2.10" against "1.2.9" returned 1 in
        // the loop above.
        return (oneVers.length > twoVers.length) ? 1 : ((oneVers.length == twoVers.length) ? 0 : -1);
    }
}

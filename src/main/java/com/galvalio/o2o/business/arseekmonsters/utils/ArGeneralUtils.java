/*
 * Static helpers for the AR feature: an angle from x and y components, parsing and normalizing
 * floor strings into labels such as "3F" or "B2", and opening two rule pages in the H5 activity.
 * The floor methods chain: normalizeFloorLabel sends strings starting with F or B to
 * parseSignedFloor and all others to toFloorLabel, which relies on parseFloorNumber.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.arseekmonsters.R;

public class ArGeneralUtils {

    /**
     * 计算x/y的反正切（角度）
     */
    public static double computeAngleDegrees(double x, double y) {
        double rad = 0;
        double t = Math.sqrt(x * x + y * y);
        if (t > 0.0) {
            if (y >= 0.0) {
                // For y >= 0 the asin of x over the vector length already lies in [-90, 90]
                // degrees, measured from +y toward +x; for example (1, 0) gives 90.
                rad = Math.asin(x / t);
            } else if (y < 0.0) {
                // For y < 0 the angle is reflected past 180 and wrapped to stay in (-180, 180]:
                // (0, -1) gives 180, and (-1, -1) gives 225 and then -135.
                rad = -Math.asin(x / t) + Math.PI;
                if (rad > Math.PI)
                    rad -= Math.PI * 2;
            }
        } else {
            // A zero-length vector has no direction and gets 90 degrees.
            rad = Math.PI / 2;
        }
        return Math.toDegrees(rad);
    }

    /**
     * 归一化楼层字符串
     */
    public static String normalizeFloorLabel(String floor) {
        String floorLabel = "";
        if (!TextUtils.isEmpty(floor)) {
            if (floor.startsWith("F")) {
                floorLabel = "F";
            } else if (floor.startsWith("B")) {
                floorLabel = "B";
            }
            // "F3" becomes "3F" and "B2" parses to -2 and stays "B2"; other strings go to
            // toFloorLabel, so "-1" becomes "B1", "abc" becomes "1F", and null or empty yields "".
            if (TextUtils.isEmpty(floorLabel)) {
                floorLabel = toFloorLabel(floor);
            } else {
                int floorNum = parseSignedFloor(floor);
                if (floor.startsWith("F")) {
                    floorLabel = floorNum + floorLabel;
                } else {
                    floorLabel += Math.abs(floorNum);
                }
            }
        }

        return floorLabel;
    }

    public static String toFloorLabel(String floor) {
        int flr = parseFloorNumber(floor);
        String label = "";
        if (flr > 0) {
            label = flr + "F";
        } else {
            // Zero counts as a basement here, so "0" gives "B0".
            label = "B" + Math.abs(flr);
        }
        return label;
    }

    /**
     * 获取楼层数字
     */
    public static int parseFloorNumber(String floor) {
        try {
            return Integer.parseInt(floor);
        } catch (Exception e) {
        }
        // Any unparsable input, including null, falls back to floor 1.
        return 1;
    }

    // B开头的楼层返回负数
    public static int parseSignedFloor(String floor) {
        boolean isClockwise = false;
        String floorNumber;

        if (floor != null) {
            if (floor.startsWith("F")) {
                floorNumber = floor.substring(1);
                isClockwise = false;
            } else if (floor.startsWith("B")) {
                floorNumber = floor.substring(1);
                isClockwise = true;
            } else { 
                floorNumber = floor;
                isClockwise = false;
            }
        } else {
            floorNumber = "1";
            isClockwise = false;
        }

        int floorInt;

        try {
            floorInt = Integer.parseInt(floorNumber);
        } catch (Exception e) {
            floorInt = 1;
        }

        return isClockwise ? -floorInt : floorInt;
    }

    /**
     * 打开精灵规则H5页面
     */
    public static void openPetRuleH5(Context context) {
        ShadowH5Activity.start(context,
                ApiVersionProvider.getBaseUrl() + ResourceUtils.getString(R.string.arsm_collect_pets_rule_url));
    }

    /**
     * 打开第二个精灵规则H5页面
     */
    public static void openPetRuleH5Second(Context context) {
        ShadowH5Activity.start(context,
                ApiVersionProvider.getBaseUrl() + ResourceUtils.getString(R.string.arsm_collect_pets_rule_url_2));
    }
}

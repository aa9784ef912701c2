package com.jalbemex.common.utils;

/**
 * Converts between floor ids and floor names: 1 is "F1", 0 "F0", -1 "B1".
 */
public class FloorUtil {

    public static String toFloorName(int floorId) {
        if (floorId < 0) {
            return "B" + (-floorId);
        }
        return "F" + floorId;
    }
}

package com.galvalio.o2o.business.member.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last formatted point total per account for this process, so the points page can show
 * it before the detail list reloads.
 */
public class PointDetailCache {

    private static final Map<String, String> TOTAL_POINTS = new HashMap<>();

    public static synchronized void put(String id, String totalPoint) {
        TOTAL_POINTS.put(id, totalPoint);
    }

    public static synchronized String get(String id) {
        return TOTAL_POINTS.get(id);
    }
}

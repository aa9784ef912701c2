package com.galvalio.location.indoormap.util;

import com.galvalio.location.R;
import com.mirero.base.utils.ResourceUtils;

/**
 * Formats the walking time of an indoor route from its length in metres, in whole minutes (at
 * least one).
 */
public class TimeFormatter {

    /** Metres walked in a minute. */
    private static final int METRES_PER_MINUTE = 60;

    public static String format(int distance) {
        int minutes = Math.max(1, (distance + METRES_PER_MINUTE - 1) / METRES_PER_MINUTE);
        return minutes + ResourceUtils.getString(R.string.map_navigation_trip_minute);
    }
}

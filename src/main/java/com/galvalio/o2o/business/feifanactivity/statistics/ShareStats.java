package com.galvalio.o2o.business.feifanactivity.statistics;

import com.galvalio.o2o.stat.StatHelper;

/**
 * The Double Eleven page's share events: 0 the share button, 1 to 4 the share box's choices
 * ("clickindex"), 5 leaving the page.
 */
public class ShareStats {

    public static void trackEvent(int type) {
        StatHelper.trackEvent("DOUBLE_ELEVEN_SHARE_" + type);
    }
}

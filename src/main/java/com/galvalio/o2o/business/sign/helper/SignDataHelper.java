package com.galvalio.o2o.business.sign.helper;

import com.galvalio.o2o.business.sign.stat.SignStat;

/**
 * Set-up of the sign award page.
 */
public final class SignDataHelper {

    private SignDataHelper() {
    }

    /**
     * Called when the sign award page opens: records the page's event.
     */
    public static void init() {
        SignStat.reportSignReward();
    }
}

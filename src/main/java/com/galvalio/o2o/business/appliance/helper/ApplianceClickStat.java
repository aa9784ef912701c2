package com.galvalio.o2o.business.appliance.helper;

/**
 * Click events of the appliance page's new-user area.
 */
public class ApplianceClickStat {

    /** A goods (or the ad) of the new-user area was clicked. */
    public static void onGoodsClick() {
        ApplianceStats.trackNewUser();
    }

    /** The "more" entry of the new-user area was clicked. */
    public static void onMoreClick() {
        ApplianceStats.trackNewUserMore();
    }
}

/*
 * Reads the guide_key_park preference flag, returning true when it was never stored.
 */
package com.galvalio.o2o.business.home.guide;

import com.mirero.base.utils.PreferenceUtils;

public class ParkGuideSettings {

    public static boolean isParkGuideShown() {
        return PreferenceUtils.getBoolean("guide_key_park", true);
    }
}

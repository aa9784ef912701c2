package com.galvalio.o2o.business.trainticket.utils;

import com.galvalio.o2o.business.hotel.utils.PreferenceUtils;

/**
 * The order form's saved passengers ("PASSENGERS", kept by the order page): a newly chosen seat
 * starts a fresh form.
 */
public class TrainCacheUtils {

    public static void clearCache() {
        PreferenceUtils.remove("PASSENGERS");
    }
}

package com.galvalio.o2o.business.trainticket.activity;

import com.galvalio.o2o.business.trainticket.utils.TrainTimeUtils;

/**
 * The days on which tickets can be bought: from today to the last day of the pre-sale period.
 */
public class TrainDateUtils {

    /** How many days ahead tickets are sold, today included. */
    public static int preSaleDays = 30;

    /** "yyyy-MM-dd" of the last day on sale. */
    public static String getMaxDate() {
        return TrainTimeUtils.dateAfterDays(preSaleDays - 1);
    }
}

package com.galvalio.o2o.business.trainticket.utils;

import com.galvalio.o2o.stat.StatHelper;

/**
 * The train ticket pages' statistics events.
 */
public class TrainTicketUtils {

    /** The train's timetable link on a tickets-time card. */
    public static void recordTrainTimeClick() {
        StatHelper.onEvent("TRAIN_TICKET_TRAIN_TIME_CLICK");
    }
}

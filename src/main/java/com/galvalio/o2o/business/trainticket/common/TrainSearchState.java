package com.galvalio.o2o.business.trainticket.common;

/**
 * The search that the entry page is building: the travel date ("yyyy-MM-dd") that the date row
 * shows, the calendar sets and the search hands on; and the date of the train list and a train's
 * detail (trainDate), which the list reloads for when the detail page changed it.
 */
public class TrainSearchState {

    public static String travelDate;

    public static String trainDate;
}

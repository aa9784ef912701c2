package com.galvalio.o2o.business.trainticket.common;

/**
 * The search that the entry page is building: the travel date ("yyyy-MM-dd") that the date row
 * shows, the calendar sets and the search hands on.
 */
public class TrainSearchState {

    public static String travelDate;
}

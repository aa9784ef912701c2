package com.galvalio.o2o.business.hotel.widget.calendar;

/**
 * The calendar's plain day cells: each day shows its number, as the platform calendar draws it.
 */
public class DefaultDayViewAdapter {
}

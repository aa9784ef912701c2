package com.galvalio.o2o.stat;

import android.content.Context;

import java.util.Map;

/**
 * Event calls by name only, or by name with parameters, through StatHelper.
 */
public class EventStat {

    public static void onEvent(Context context, String eventId) {
        StatHelper.trackDefault(eventId);
    }

    public static void onEventWithParams(String eventId, Map<String, String> params) {
        StatHelper.trackEventWithParams(eventId, params);
    }
}

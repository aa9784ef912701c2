package com.galvalio.o2o.stat;

import android.content.Context;

import java.util.Map;

/**
 * Named-event logging calls; each one goes through StatHelper with the common fields. The
 * context is not needed by the stat pipeline and is ignored.
 */
public class StatEventLogger {

    public static void logEvent(String eventId) {
        StatHelper.trackEvent(eventId);
    }

    public static void logEvent(Context context, String eventId) {
        StatHelper.trackEvent(eventId);
    }

    public static void logEvent(String eventId, Map<String, String> params) {
        StatHelper.trackEventWithParams(eventId, params);
    }

    public static void log(Context context, String eventId) {
        StatHelper.trackEvent(eventId);
    }

    public static void log(String eventId, Map<String, String> params) {
        StatHelper.trackEventWithParams(eventId, params);
    }

    public static void onEvent(Context context, String eventId) {
        StatHelper.trackEvent(eventId);
    }

    public static void logEventWithContext(Context context, String eventId) {
        StatHelper.trackEvent(eventId);
    }
}

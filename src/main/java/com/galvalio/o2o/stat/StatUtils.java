package com.galvalio.o2o.stat;

import android.content.Context;

/**
 * Event call by name through StatHelper; the context is ignored.
 */
public class StatUtils {

    public static void onEvent(Context context, String eventId) {
        StatHelper.trackEvent(eventId);
    }
}

/*
 * Package-private static entry points: start from a StatConfig2, log an event with string
 * parameters, and flush.
 */
package com.dalvonor.kuaiqian.framework.analytics;

import android.content.Context;

import java.util.Map;

class StatDispatcher {
    static void start(StatConfig2 config) {
    }

    static void logEvent(Context context, String eventId, Map<String, String> params) {
    }

    static void flush(Context context) {
    }
}

/*
 * Thin static facade that forwards event names, with or without a string map of parameters, to
 * StatHelper's default tracking calls.
 */
package com.galvalio.account.security;

import com.galvalio.o2o.stat.StatHelper;

import java.util.Map;

public class AnalyticsTracker {
    public static void logEvent(String event){
        StatHelper.trackDefault(event);
    }
    
    public static void logEventWithParams(String event, Map<String, String> params){
        StatHelper.trackDefaultWithParams(event, params);
    }
}

/*
 * Thin wrappers over Android debug logging; logPlaceMarker fixes the tag to placeMarker.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import android.util.Log;

public class ArLogger {
    
    public static void logPlaceMarker(String log) {
        logDebug("placeMarker", log);
    }
    
    public static void logDebug(String tag, String log) {
        Log.d(tag, log);
    }
    
}

package com.jalbemex.location;

/**
 * Access to the location engine's state. The engine keeps no state outside Java here, so
 * clearing has nothing to release.
 */
public class JNILocation {

    public static void clear() {
    }
}

package com.galvalio.o2o.business.brandpreferen.session;

/**
 * Counts the open brand preference screens: each screen starts the session when created and stops
 * it when destroyed, so the session is open while any of them lives.
 */
public class PreferenceSession {

    private static int openCount;

    public static synchronized void start() {
        openCount++;
    }

    public static synchronized void stop() {
        if (openCount > 0) {
            openCount--;
        }
    }
}

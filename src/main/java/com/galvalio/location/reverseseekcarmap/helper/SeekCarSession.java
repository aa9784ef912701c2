package com.galvalio.location.reverseseekcarmap.helper;

/**
 * Holds the parking payment id of the seek-car flow while its pages are open; it is not passed
 * through the intent.
 */
public class SeekCarSession {

    private static String payId;

    private SeekCarSession() {
    }

    public static void save(String id) {
        payId = id;
    }

    public static String getPayId() {
        return payId;
    }

    public static void clear() {
        payId = null;
    }
}

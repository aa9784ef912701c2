package com.galvalio.o2o.business.smartlocker.listener;

/**
 * Receives the status a locker pushed after it scanned the user's code (see PushEventManager).
 * The pages override it under one of two names; onStatusChanged passes on to onStatus by default,
 * so whichever one is overridden receives the status.
 */
public interface StatusListener {

    default void onStatusChanged(int status) {
        onStatus(status);
    }

    default void onStatus(int status) {
    }
}

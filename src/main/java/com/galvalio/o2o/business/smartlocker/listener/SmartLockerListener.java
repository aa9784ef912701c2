package com.galvalio.o2o.business.smartlocker.listener;

/**
 * Told about a smart-locker event by SmartLockerManager; the plaza page reopens itself on it.
 */
public interface SmartLockerListener {
    void onLockerEvent();
}

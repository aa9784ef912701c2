package com.galvalio.o2o.business.smartlocker.listener;

/**
 * Told how many lockers the user has in use, after a locker page saved or took out a bag.
 */
public interface LockerCountListener {
    void onLockerCountChanged(int count);
}

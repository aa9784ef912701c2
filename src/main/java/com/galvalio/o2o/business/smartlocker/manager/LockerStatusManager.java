package com.galvalio.o2o.business.smartlocker.manager;

/**
 * Holds the status of the user's locker rental that the title bar's count-down last worked out:
 * 0 not yet started, 1 running, 2 over.
 */
public class LockerStatusManager {

    private static LockerStatusManager instance;

    private int status;

    public static synchronized LockerStatusManager getInstance() {
        if (instance == null) {
            instance = new LockerStatusManager();
        }
        return instance;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

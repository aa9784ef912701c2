package com.galvalio.o2o.business.smartlocker.manager;

import com.galvalio.o2o.business.smartlocker.listener.SmartLockerListener;

/**
 * Holds the one screen that listens for smart-locker events. A screen resets the manager, then
 * installs its listener.
 */
public class SmartLockerManager {

    private static SmartLockerManager instance;

    private SmartLockerListener listener;

    public static synchronized SmartLockerManager getInstance() {
        if (instance == null) {
            instance = new SmartLockerManager();
        }
        return instance;
    }

    /** Drops the listener an earlier screen installed. */
    public void reset() {
        listener = null;
    }

    public void setListener(SmartLockerListener listener) {
        this.listener = listener;
    }
}

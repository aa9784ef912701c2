package com.galvalio.o2o.business.laboratory.wakeup;

/**
 * Receives the recognised wake-up word; what WakeUpHelper.setDataListener takes.
 */
public interface DataListener extends ShutdownFirstRideClickClosure {
}

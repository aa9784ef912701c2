/*
 * Callback receiving a recognized wake-up word together with its parsed result.
 */
package com.galvalio.o2o.business.laboratory.wakeup;

public interface ShutdownFirstRideClickClosure {
    void onData(String word,WakeUpResult result);
}

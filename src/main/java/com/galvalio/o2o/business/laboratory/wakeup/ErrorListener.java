/*
 * Callback receiving a wake-up error code, its message and the parsed result.
 */
package com.galvalio.o2o.business.laboratory.wakeup;

public interface ErrorListener {
    void onError(int errorCode, String errorMessge, WakeUpResult result);
}

package com.galvalio.o2o.business.smartlocker.listener;

/**
 * Receives a locker code from SaveCodeManager: null or empty when none could be had. The pages
 * override it under one of two names; onCodeReceived passes on to onCode by default, so whichever
 * one is overridden receives the code.
 */
public interface CodeListener {

    default void onCodeReceived(String code) {
        onCode(code);
    }

    default void onCode(String code) {
    }
}

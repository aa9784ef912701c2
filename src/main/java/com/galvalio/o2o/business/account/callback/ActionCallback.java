package com.galvalio.o2o.business.account.callback;

/**
 * Told when an account action (logout) has finished.
 */
public interface ActionCallback {

    void onFinish();
}

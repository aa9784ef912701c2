package com.galvalio.account.listener;

/**
 * Told when a registration started from the login screen has finished.
 */
public interface RegisterListener {

    void onSuccess();

    void onFail(String message);
}

package com.galvalio.account.g;

/**
 * Called when a mobile registration finishes. A failure brings only an error message.
 */
public interface MobileRegisterCallback {
    void onCompleted();

    void onFailed(String errorMessage);
}

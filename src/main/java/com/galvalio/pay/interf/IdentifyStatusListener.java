package com.galvalio.pay.interf;

/**
 * Told the identity statuses stored in IdentifyStatusManager (may be called off the main thread).
 */
public interface IdentifyStatusListener {

    void onOccupationStatusChanged(int status);

    void onIdCardStatusChanged(int status);

    /**
     * Whether the identity items are shown (the user's account is bound to the payment account).
     */
    void onIdentifyVisibilityChanged(boolean show);
}

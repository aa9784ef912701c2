package com.galvalio.pay.interf;

/**
 * Told the identity statuses stored in IdentifyStatusManager (may be called off the main thread).
 */
public interface IdentifyStatusListener {

    void onOccupationStatusChanged(int status);

    void onIdCardStatusChanged(int status);
}

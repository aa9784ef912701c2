package com.jalmetro.tsm.sdk.sp.card;

import com.jalmetro.tsm.sdk.exception.DeviceDisconnectException;
import com.jalmetro.tsm.sdk.sp.enums.EnumCardAppStatus;

/**
 * Interconnection transit card read over NFC: always selects the interconnection applet.
 */
public class MohurdBaseCardNFC extends MohurdBaseCard {

    @Override
    public EnumCardAppStatus load() throws DeviceDisconnectException {
        return select(MOHURD_AID);
    }

    @Override
    String currentAid() {
        return MOHURD_AID;
    }
}

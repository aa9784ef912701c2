package com.jalmetro.tsm.sdk.sp.card;

import com.jalmetro.tsm.sdk.exception.DeviceDisconnectException;
import com.jalmetro.tsm.sdk.sp.enums.EnumCardAppStatus;

/**
 * Shenzhen transit card (applet "PAY.SZT"), read with the common e-purse commands.
 */
public class SztCard extends MohurdBaseCard {

    public static String aid = "5041592E535A54";

    @Override
    public EnumCardAppStatus load() throws DeviceDisconnectException {
        return select(aid);
    }

    @Override
    String currentAid() {
        return aid;
    }
}

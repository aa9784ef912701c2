package com.jalmetro.tsm.sdk.sp.card;

import com.jalmetro.tsm.sdk.exception.DeviceDisconnectException;
import com.jalmetro.tsm.sdk.sp.enums.EnumCardAppStatus;

/**
 * Guangzhou transit card (applet "PAY.APPY"), read with the common e-purse commands.
 */
public class YctCard extends MohurdBaseCard {

    public static String aid = "5041592E41505059";

    @Override
    public EnumCardAppStatus load() throws DeviceDisconnectException {
        return select(aid);
    }

    @Override
    String currentAid() {
        return aid;
    }
}

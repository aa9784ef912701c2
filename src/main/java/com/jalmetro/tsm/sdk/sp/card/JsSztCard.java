// Stand-in: the applet AID of this card type is not known in this project, so it never finds a
// card (getCardInfo answers null, "no card").
package com.jalmetro.tsm.sdk.sp.card;

import com.jalmetro.tsm.sdk.exception.DeviceDisconnectException;
import com.jalmetro.tsm.sdk.sp.bean.CardInfo;
import com.jalmetro.tsm.sdk.sp.enums.EnumCardAppStatus;

public class JsSztCard extends MohurdBaseCard {

    /** Unknown; empty so that no requested AID matches it. */
    public static String aid = "";

    @Override
    public EnumCardAppStatus load() throws DeviceDisconnectException {
        return EnumCardAppStatus.CARD_STATUS_APPLET_NO_EXIST;
    }

    @Override
    public CardInfo getCardInfo() throws DeviceDisconnectException {
        return null;
    }
}

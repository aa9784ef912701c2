/*
 * Reads through the parent reader's flow, then sets the activation flag from a separate read and
 * takes the first trade as the last record. It also fixes the AID, and trade types 01 and 02 count
 * as type 1.
 */
package com.jalmetro.tsm.sdk.sp.card;

import com.jalmetro.tsm.sdk.bean.Rapdu;
import com.jalmetro.tsm.sdk.exception.DeviceDisconnectException;
import com.jalmetro.tsm.sdk.sp.bean.CardInfo;
import com.jalmetro.tsm.sdk.sp.bean.TradeInfo;

import java.util.List;

public class HztCard extends MohurdBaseCard {

    public static String aid = "A000000003869807013100";

    @Override
    public CardInfo getCardInfo() throws DeviceDisconnectException {
        CardInfo cardInfo = super.getCardInfo();
        if (cardInfo != null) {
            updateActivateFlag(cardInfo);
            updateLastTradeRecord(cardInfo);
            cardInfo.setAid(aid);
        }
        return cardInfo;
    }

    private void updateActivateFlag(CardInfo cardInfo) throws DeviceDisconnectException {
        // A non-9000 status stores "00", while a missing status word throws.
        Rapdu rapdu = transiveAPDU("00B0850701");
        if (parseRapdu(rapdu)) {
            cardInfo.setActivateFlag(rapdu.getRapdu());
        } else {
            cardInfo.setActivateFlag("00");
        }
    }

    /**
     * Leaves the last record unchanged when there are no trades.
     */
    private void updateLastTradeRecord(CardInfo cardInfo) {
        List<TradeInfo> list = cardInfo.getTradeInfo();
        if (list == null || list.isEmpty()) {
            return;
        }
        cardInfo.setLastTradeRecord(list.get(0).getTradeRecord());
    }

    @Override
    public int parseTradeType(String tradeType) {
        if (tradeType != null && (tradeType.equals("01") || tradeType.equals("02"))) {//圈提,消费透支
            return 1;
        }
        return 0;
    }
}

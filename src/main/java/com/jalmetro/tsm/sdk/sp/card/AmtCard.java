/*
 * Reads a card through the parent reader's flow, then, when the status is OK, replaces the card
 * number with a value read from a record file.
 */
package com.jalmetro.tsm.sdk.sp.card;

import com.jalmetro.tsm.sdk.bean.Rapdu;
import com.jalmetro.tsm.sdk.exception.DeviceDisconnectException;
import com.jalmetro.tsm.sdk.sp.bean.CardInfo;

import java.util.List;

public class AmtCard extends MohurdBaseCard {

    public static String aid = "00A4040010A0000005980000008530000000000001";

    @Override
    public CardInfo getCardInfo() throws DeviceDisconnectException {
        CardInfo cardInfo = super.getCardInfo();
            if (cardInfo!= null && cardInfo.getCardStatus().isOk())
            cardInfo.setCardNum(getCardNo(cardInfo));
        return cardInfo;
    }

    private String getCardNo(CardInfo cardInfo) throws DeviceDisconnectException {
        String cardNo = null;
        List<Rapdu> listRapdu = transiveAPDUS("00A40000020017","00B2040417");
        String str = listRapdu.get(listRapdu.size() - 1).getRapdu();
        if (str != null && str.length() >= 36)
            cardNo = listRapdu.get(listRapdu.size() - 1).getRapdu().substring(26, 36);
        return cardNo;
    }


}

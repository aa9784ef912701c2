/*
 * Reads through the parent reader's flow and sets city code 029. For OK cards it rewrites the card
 * number and copies file 0015 into the extras.
 */
package com.jalmetro.tsm.sdk.sp.card;

import com.jalmetro.tsm.sdk.exception.DeviceDisconnectException;
import com.jalmetro.tsm.sdk.sp.bean.CardInfo;
import com.jalmetro.tsm.sdk.util.DataConvertUtil;

import java.math.BigInteger;

public class CatCard extends MohurdBaseCard {
    public static String aid = "D1560000401000000000000100000000";

    @Override
    public CardInfo getCardInfo() throws DeviceDisconnectException {
        CardInfo cardInfo = super.getCardInfo();
        if (cardInfo == null) {
            return null;
        } else  {
            cardInfo.setCityId("029");
            if (cardInfo.getCardStatus().isOk()) {
                updateCardNum(cardInfo);
                updateExtras(cardInfo);
            }
        }
        return cardInfo;
    }

    private void updateCardNum(CardInfo cardInfo) {

        String cardNum = cardInfo.getCardNum();
        if (cardNum == null || cardNum.isEmpty() || cardNum.length() < 16) {
            return;
        }
        // Keeps the first 8 hex characters and converts the next 8 from hex to decimal, padded to
        // 8 digits: 0000A1B2 → 41394 → 00041394. Values over 99999999 keep their longer length,
        // and characters past 16 are dropped.
        String cusCode = cardNum.substring(0, 8);
        String staffCode = new BigInteger(cardNum.substring(8, 16), 16).toString();
        if (staffCode.length() < 8) {
            staffCode = DataConvertUtil.addZeroBefore(staffCode, 8);
        }
        cardInfo.setCardNum(cusCode + staffCode);
    }

    private void updateExtras(CardInfo cardInfo) {
        if (cardInfo != null) {
            cardInfo.putExtra(KEY_FILE_0015, cardInfo.getFile15());
        }
    }
}

/*
 * Reads through the parent reader's flow using its own applet selection and file 0015 layout, then
 * sets city code and AID. It adds to the extras a card challenge response together with the random
 * value sent, plus the raw file 0015.
 */
package com.jalmetro.tsm.sdk.sp.card;

import com.jalmetro.tsm.sdk.bean.Rapdu;
import com.jalmetro.tsm.sdk.exception.DeviceDisconnectException;
import com.jalmetro.tsm.sdk.sp.bean.CardInfo;
import com.jalmetro.tsm.sdk.sp.bean.TradeInfo;
import com.jalmetro.tsm.sdk.sp.enums.EnumCardAppStatus;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

public class HbCard extends MohurdBaseCard {

    public static String aid = "A000000632010105";

    public static String CARD_VERIF_CODE = "cardVerifCode";

    public static String CARD_RANDOM = "cardRandom";

    /**
     * 加载卡片
     *
     * @return
     */
    @Override
    public EnumCardAppStatus load() throws DeviceDisconnectException {
        // Falls back to an explicit SELECT by name with the same AID when the bare-AID select is
        // not OK.
        EnumCardAppStatus status = select(aid);
        if (status != EnumCardAppStatus.CARD_STATUS_OK) {
            status = select("00A4040008A000000632010105");
        }
        return status;
    }

    @Override
    public CardInfo getCardInfo() throws DeviceDisconnectException {
        CardInfo cardInfo = super.getCardInfo();
        if (cardInfo != null) {
            cardInfo.setCityId("0311");
            cardInfo.setAid(aid);
            setExtras(cardInfo);
        }
        return cardInfo;
    }

    @Override
    public void parse15File(Rapdu rapdu, CardInfo cardInfo) {
        if (!parseRapdu(rapdu)) {
            return;
        }
        String file0015 = rapdu.getRapdu();
        // Needs 56 hex characters: activation flag 16–17, card number 21–39, start date 40–47 and
        // end date 48–55. A failed or short read leaves the card info unchanged.
        if (file0015.length() < 56) {
            return;
        }
        cardInfo.setFile15(file0015);
        String activeFlag = file0015.substring(16, 18);
        String cardNum = file0015.substring(21, 40);
        String startCardDate = file0015.substring(40, 48);
        String overCardDate = file0015.substring(48, 56);
        cardInfo.setCardNum(cardNum);
        cardInfo.setStartCardDate(startCardDate);
        cardInfo.setOverCardDate(overCardDate);
        cardInfo.setActivateFlag(activeFlag);
    }

    public void setExtras(CardInfo cardInfo) throws DeviceDisconnectException {
        //最后一条指令附带两个8位随机数拼成的16位随机数
        Random random = new SecureRandom();
        // Each value lies in 10000000–99999999, so both have exactly 8 digits and t2 always has
        // 16.
        int r1 = random.nextInt(90000000) + 10000000;
        int r2 = random.nextInt(90000000) + 10000000;
        String t2 = String.valueOf(r1) + String.valueOf(r2);
        // The batch stops at the first non-9000 status, so the stored verification code may be an
        // error response's data.
        List<Rapdu> list = transiveAPDUS("00A4040008A04842594B540101", "0084000008", "0088000008" + t2);

        if (list != null && list.size() > 0) {
            Rapdu rapdu = list.get(list.size() - 1);
            String s = rapdu.getRapdu();
            cardInfo.putExtra(CARD_VERIF_CODE, s);
            cardInfo.putExtra(CARD_RANDOM, t2);
        }
        // Stored whether or not the challenge batch succeeded.
        cardInfo.putExtra(KEY_FILE_0015, cardInfo.getFile15());
    }

    @Override
    public TradeInfo getLastTradeInfo() {
        return null;
    }
}

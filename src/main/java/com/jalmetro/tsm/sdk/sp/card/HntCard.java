/*
 * Reads a card from a single applet. After selecting it, the reader parses the basic-info file,
 * balance and trade records, and only then marks the status OK. Its own file parse falls back to a
 * far-future expiry when the stored one is not a valid yyyyMMdd date. A lock returns a card
 * carrying only the lock status, and any other non-OK selection returns null.
 */
package com.jalmetro.tsm.sdk.sp.card;

import android.text.TextUtils;

import com.jalmetro.tsm.sdk.bean.Rapdu;
import com.jalmetro.tsm.sdk.exception.DeviceDisconnectException;
import com.jalmetro.tsm.sdk.sp.bean.CardInfo;
import com.jalmetro.tsm.sdk.sp.bean.TradeInfo;
import com.jalmetro.tsm.sdk.sp.enums.EnumCardAppStatus;
import com.jalmetro.tsm.sdk.util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HntCard extends MohurdBaseCard {

    public static String aid = "4D4F542E494E544552434954593031";

    /**
     * 加载卡片
     *
     * @return
     */
    @Override
    public EnumCardAppStatus load() throws DeviceDisconnectException {
        return select("00a404000f4D4F542E494E544552434954593031");
    }

    @Override
    public CardInfo getCardInfo() throws DeviceDisconnectException {
        CardInfo cardInfo = null;
        EnumCardAppStatus status = load();
        cardInfo = new CardInfo();
        if (status.isLock()) {
            cardInfo.setCardStatus(EnumCardAppStatus.CARD_STATUS_LOCK);
            return cardInfo;
        }
        if (status.isOk()) {
            cardInfo.setAid(aid);
        }else {
            return null;
        }
        LogUtil.d("开始读取CPU卡片基本信息");
        reader15File(cardInfo);
        cardInfo.setCardBalance(getCardBlance());
        cardInfo.setTradeInfo(getTradeInfo());
        // getTradeInfo here always returns a list, so the size check needs no null test.
        if (cardInfo.getTradeInfo().size() > 0)
            cardInfo.setLastTradeRecord(cardInfo.getTradeInfo().get(0).getTradeRecord());
        cardInfo.setCardStatus(EnumCardAppStatus.CARD_STATUS_OK);

        return cardInfo;
    }

    @Override
    public void reader15File(CardInfo cardInfo) throws DeviceDisconnectException {
        // A non-9000 status here makes parse15File return early, leaving number, dates and city
        // unset.
        parse15File(transiveAPDU("00B0970800"), cardInfo);
    }

    @Override
    public void parse15File(Rapdu rapdu, CardInfo cardInfo) {
        if (!parseRapdu(rapdu)) {
            return;
        }
        String file0015 = rapdu.getRapdu();
        // Needs 46 hex characters though only the first 40 are used: card number 4–23, start date
        // 24–31, end date 32–39.
        if (file0015.length() < 46) {
            return;
        }
        cardInfo.setCityId("0898");
        cardInfo.setAid(aid);
        String cardNum = file0015.substring(4, 24);
        String startCardDate = file0015.substring(24, 32);
        String overCardDate = file0015.substring(32, 40);
        cardInfo.setCardNum(cardNum);
        cardInfo.setStartCardDate(startCardDate);
        // Strict parsing rejects values such as 00000000 (month 00), which are replaced by
        // 21991231.
        if (TextUtils.isEmpty(overCardDate) || !isValidDate(overCardDate, "yyyyMMdd")) {
            overCardDate = "21991231";
        }
        cardInfo.setOverCardDate(overCardDate);
        // Issues one more command while parsing.
        cardInfo.setActivateFlag(getCardActiveStatus());
    }


    @Override
    public List<TradeInfo> getTradeInfo() throws DeviceDisconnectException {
        List<TradeInfo> list = new ArrayList<>();
        getTradeInfos("C400", list);
        return list;
    }

    /**
     * A disconnect here is printed and turned into an empty string instead of ending the read.
     */
    private String getCardActiveStatus() {
        Rapdu rapdu = null;
        try {
            rapdu = transiveAPDU("00B0971E01");
        } catch (DeviceDisconnectException e) {
            e.printStackTrace();
        }
        if (rapdu == null) {
            return "";
        }
        return rapdu.getRapdu();
    }

    /**
     * Non-lenient, so out-of-range fields fail instead of rolling over into the next month or
     * year.
     */
    public static boolean isValidDate(String dateString, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);
        df.setLenient(false);
        try {
            df.parse(dateString);
        } catch (ParseException e) {
            return false;
        }
        return true;
    }
}

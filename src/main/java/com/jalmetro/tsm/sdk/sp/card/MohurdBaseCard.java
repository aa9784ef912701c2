package com.jalmetro.tsm.sdk.sp.card;

import android.text.TextUtils;

import com.jalmetro.tsm.sdk.bean.Rapdu;
import com.jalmetro.tsm.sdk.exception.DeviceDisconnectException;
import com.jalmetro.tsm.sdk.sp.bean.CardInfo;
import com.jalmetro.tsm.sdk.sp.bean.TradeInfo;
import com.jalmetro.tsm.sdk.sp.enums.EnumCardAppStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Reader for transit cards laid out after the national (MOHURD) interconnection standard:
 * file 0015 holds the issuer data, the e-purse balance comes from GET BALANCE and the transaction
 * records from record file 0018.
 */
public class MohurdBaseCard extends BaseCard {

    /** AID of the interconnection transit applet. */
    public static final String MOHURD_AID = "A000000632010105";

    /**
     * Selects the applet asked for in getCardInfo, or the interconnection applet when none was
     * given.
     */
    public EnumCardAppStatus load() throws DeviceDisconnectException {
        return select(currentAid());
    }

    String currentAid() {
        return TextUtils.isEmpty(appletAid) ? MOHURD_AID : appletAid;
    }

    /**
     * Null when the applet is not there; a locked applet gives a CardInfo holding only the lock
     * status.
     */
    @Override
    public CardInfo getCardInfo() throws DeviceDisconnectException {
        EnumCardAppStatus status = load();
        CardInfo cardInfo = new CardInfo();
        if (status.isLock()) {
            cardInfo.setCardStatus(EnumCardAppStatus.CARD_STATUS_LOCK);
            return cardInfo;
        }
        if (!status.isOk()) {
            return null;
        }
        cardInfo.setAid(currentAid());
        reader15File(cardInfo);
        cardInfo.setCardBalance(getCardBlance());
        List<TradeInfo> tradeInfos = getTradeInfo();
        cardInfo.setTradeInfo(tradeInfos);
        if (tradeInfos != null && !tradeInfos.isEmpty()) {
            cardInfo.setLastTradeRecord(tradeInfos.get(0).getTradeRecord());
        }
        cardInfo.setCardStatus(EnumCardAppStatus.CARD_STATUS_OK);
        return cardInfo;
    }

    /**
     * 读0015文件
     */
    public void reader15File(CardInfo cardInfo) throws DeviceDisconnectException {
        parse15File(transiveAPDU("00B0950000"), cardInfo);
    }

    /**
     * File 0015: issuer id (8 bytes), application type (1), version (1), card number (10),
     * start date (4), end date (4).
     */
    public void parse15File(Rapdu rapdu, CardInfo cardInfo) {
        if (!parseRapdu(rapdu)) {
            return;
        }
        String file0015 = rapdu.getRapdu();
        if (file0015 == null || file0015.length() < 56) {
            return;
        }
        cardInfo.setFile15(file0015);
        cardInfo.setActivateFlag(file0015.substring(16, 18));
        cardInfo.setCardNum(file0015.substring(20, 40));
        cardInfo.setStartCardDate(file0015.substring(40, 48));
        cardInfo.setOverCardDate(file0015.substring(48, 56));
    }

    /**
     * E-purse balance in cents (GET BALANCE); 0 when the card refuses.
     */
    @Override
    public int getCardBlance() throws DeviceDisconnectException {
        Rapdu rapdu = transiveAPDU("805C000204");
        if (parseRapdu(rapdu) && rapdu.getRapdu() != null && rapdu.getRapdu().length() >= 8) {
            return (int) Long.parseLong(rapdu.getRapdu().substring(0, 8), 16);
        }
        return 0;
    }

    @Override
    public TradeInfo getLastTradeInfo() throws DeviceDisconnectException {
        List<TradeInfo> list = getTradeInfo();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<TradeInfo> getTradeInfo() throws DeviceDisconnectException {
        List<TradeInfo> list = new ArrayList<>();
        getTradeInfos("C400", list);
        return list;
    }

    /**
     * Reads the records one by one (READ RECORD, P2 = cmd), at most 10, stopping at the first
     * missing or empty one.
     */
    protected void getTradeInfos(String cmd, List<TradeInfo> list) throws DeviceDisconnectException {
        for (int i = 0; i < 10; i++) {
            Rapdu rapdu = transiveAPDU(String.format("00B2%02X", i + 1) + cmd);
            TradeInfo tradeInfo = parseMohurdTrade(rapdu);
            if (tradeInfo == null) {
                break;
            }
            if (!list.contains(tradeInfo)) {
                list.add(tradeInfo);
            }
        }
    }

    /**
     * Record: serial (2), overdraft limit (3), amount (4), type (1), terminal (6), date (4),
     * time (3).
     */
    protected TradeInfo parseMohurdTrade(Rapdu rapdu) {
        if (!parseRapdu(rapdu)) {
            return null;
        }
        String tradeRecord = rapdu.getRapdu();
        if (tradeRecord == null || tradeRecord.length() < 46) {
            return null;
        }
        String tradeTime = tradeRecord.substring(40, 46);
        if (tradeTime.equals("000000") || tradeTime.equalsIgnoreCase("ffffff")) {
            return null;
        }
        String tradeDate = tradeRecord.substring(32, 40);
        TradeInfo tradeInfo = new TradeInfo();
        tradeInfo.setTradeRecord(tradeRecord);
        tradeInfo.setTradeType(parseTradeType(tradeRecord.substring(18, 20)));
        tradeInfo.setTradeMoney((int) Long.parseLong(tradeRecord.substring(10, 18), 16));
        tradeInfo.setTradeDate(tradeDate);
        tradeInfo.setTradeTime(tradeTime);
        tradeInfo.setID(tradeDate + tradeTime);
        return tradeInfo;
    }

    /**
     * 1 for a top-up ("02"), 0 for every payment type.
     */
    public int parseTradeType(String tradeType) {
        return "02".equals(tradeType) ? 1 : 0;
    }
}

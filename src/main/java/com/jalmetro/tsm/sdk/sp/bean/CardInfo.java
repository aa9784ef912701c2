package com.jalmetro.tsm.sdk.sp.bean;

import com.jalmetro.tsm.sdk.sp.enums.EnumCardAppStatus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a card reader read from a transit card applet. Amounts are in cents.
 */
public class CardInfo implements Serializable {
    private String aid;
    private String cityId;
    private EnumCardAppStatus cardStatus = EnumCardAppStatus.CARD_STATUS_UNKNOWN;
    private String cardNum;
    private int cardBalance;
    private int overdraftBalance;
    private int walletBalance;
    private String activateFlag;
    private String blackListStatus;
    private String cardInvalidType;
    private String startCardDate;
    private String overCardDate;
    private String lastTradeRecord;
    private String file15;
    private List<TradeInfo> tradeInfo;
    private Map<String, String> extras = new HashMap<>();

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public EnumCardAppStatus getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(EnumCardAppStatus cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public int getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(int cardBalance) {
        this.cardBalance = cardBalance;
    }

    public int getOverdraftBalance() {
        return overdraftBalance;
    }

    public void setOverdraftBalance(int overdraftBalance) {
        this.overdraftBalance = overdraftBalance;
    }

    public int getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(int walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getActivateFlag() {
        return activateFlag;
    }

    public void setActivateFlag(String activateFlag) {
        this.activateFlag = activateFlag;
    }

    public String getBlackListStatus() {
        return blackListStatus;
    }

    public void setBlackListStatus(String blackListStatus) {
        this.blackListStatus = blackListStatus;
    }

    public String getCardInvalidType() {
        return cardInvalidType;
    }

    public void setCardInvalidType(String cardInvalidType) {
        this.cardInvalidType = cardInvalidType;
    }

    public String getStartCardDate() {
        return startCardDate;
    }

    public void setStartCardDate(String startCardDate) {
        this.startCardDate = startCardDate;
    }

    public String getOverCardDate() {
        return overCardDate;
    }

    public void setOverCardDate(String overCardDate) {
        this.overCardDate = overCardDate;
    }

    public String getLastTradeRecord() {
        return lastTradeRecord;
    }

    public void setLastTradeRecord(String lastTradeRecord) {
        this.lastTradeRecord = lastTradeRecord;
    }

    public String getFile15() {
        return file15;
    }

    public void setFile15(String file15) {
        this.file15 = file15;
    }

    public List<TradeInfo> getTradeInfo() {
        return tradeInfo;
    }

    public void setTradeInfo(List<TradeInfo> tradeInfo) {
        this.tradeInfo = tradeInfo;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public void putExtra(String key, String value) {
        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put(key, value);
    }
}

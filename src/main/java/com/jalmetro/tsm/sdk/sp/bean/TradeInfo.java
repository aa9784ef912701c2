package com.jalmetro.tsm.sdk.sp.bean;

import java.io.Serializable;

/**
 * One transaction record of a transit card. tradeMoney is in cents; tradeType 0 is a payment and
 * 1 a top-up. Two records are the same record when their ID (date + time) is equal.
 */
public class TradeInfo implements Serializable {
    private String ID;
    private String tradeRecord;
    private int tradeType;
    private int tradeMoney;
    private String tradeDate;
    private String tradeTime;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTradeRecord() {
        return tradeRecord;
    }

    public void setTradeRecord(String tradeRecord) {
        this.tradeRecord = tradeRecord;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public int getTradeMoney() {
        return tradeMoney;
    }

    public void setTradeMoney(int tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TradeInfo)) {
            return false;
        }
        TradeInfo other = (TradeInfo) o;
        return ID == null ? other.ID == null : ID.equals(other.ID);
    }

    @Override
    public int hashCode() {
        return ID == null ? 0 : ID.hashCode();
    }
}

package cn.com.melrevik.tsm.business.bean;

import java.io.Serializable;

import cn.com.melrevik.tsm.business.enums.EnumTradeType;

/**
 * One transaction record of a card app: amount in cents, trade type, and trade date (yyyyMMdd or
 * MMdd) and time (HHmmss) as read from the card.
 */
public class CardAppRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private int amount;
    private EnumTradeType tradeType;
    private String tradeDate;
    private String tradeTime;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public EnumTradeType getTradeType() {
        return tradeType;
    }

    public void setTradeType(EnumTradeType tradeType) {
        this.tradeType = tradeType;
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
}

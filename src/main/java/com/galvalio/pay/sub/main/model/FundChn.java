/*
 * Read-only holder for one funding channel: card type, bank card id and number, bank name, amount
 * and pay channel, all kept as strings.
 */
package com.galvalio.pay.sub.main.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FundChn implements BaseModel, Serializable {
    private String cardType;
    private String bankCardId;
    private String bankCardNo;
    private String bankName;
    /**
     * Amount is a string, so any arithmetic needs parsing by the caller.
     */
    private String amount;
    private String payChn;

    public String getAmount() {
        return amount;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getPayChn() {
        return payChn;
    }
}

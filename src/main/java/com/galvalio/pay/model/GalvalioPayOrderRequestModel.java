package com.galvalio.pay.model;

import java.io.Serializable;

/**
 * One entry of the saved pay order: the card (or pay type) and its place in the order. Sent as
 * json in a list.
 */
public class GalvalioPayOrderRequestModel implements Serializable {

    private String cardId;
    private String payType;
    private String sequence;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
}

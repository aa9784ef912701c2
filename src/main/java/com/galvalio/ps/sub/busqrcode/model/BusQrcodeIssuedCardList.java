/*
 * Plain bean pairing a message with the list of issued card models, both read and written through
 * getters and setters.
 */
package com.galvalio.ps.sub.busqrcode.model;

import java.util.List;

/**
 * 用户已发行卡列表
 */
public class BusQrcodeIssuedCardList {
    private String message;
    private List<BusQrcodeIssuedCardModel> issuedCards;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<BusQrcodeIssuedCardModel> getIssuedCards() {
        return issuedCards;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setIssuedCards(List<BusQrcodeIssuedCardModel> issuedCards) {
        this.issuedCards = issuedCards;
    }
}

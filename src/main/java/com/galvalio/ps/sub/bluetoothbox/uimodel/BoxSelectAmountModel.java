/*
 * Serializable holder for the recharge screen's card number, name, balance, logo URL, device name
 * and two flags. Every setter returns this so a screen can build it in one chained expression.
 * Unset fields keep Java defaults: null strings, 0.0 balance and false flags.
 */
package com.galvalio.ps.sub.bluetoothbox.uimodel;

import java.io.Serializable;

/**
 * 充值界面 model
 */
public class BoxSelectAmountModel implements Serializable {


    private String cardNo;
    private String cardName;
    /**
     * Stored as a float, so amounts with cents may not be exact; 0.1f, for example, is not exactly
     * one tenth, and display formatting should round.
     */
    private float cardBalance;
    private boolean canRecharge;

    /**
     * Named hasBusCard rather than isHasBusCard; the flag reads false until setHasBusCard(true) is
     * called.
     */
    public boolean hasBusCard() {
        return hasBusCard;
    }

    public BoxSelectAmountModel setHasBusCard(boolean hasBusCard) {
        this.hasBusCard = hasBusCard;
        return this;
    }

    private boolean hasBusCard;

    public boolean isCanRecharge() {
        return canRecharge;
    }

    public BoxSelectAmountModel setCanRecharge(boolean canRecharge) {
        this.canRecharge = canRecharge;
        return this;
    }

    public String getBoxDeviceName() {
        return boxDeviceName;
    }

    public BoxSelectAmountModel setBoxDeviceName(String boxDeviceName) {
        this.boxDeviceName = boxDeviceName;
        return this;
    }

    private String boxDeviceName;
    public float getCardBalance() {
        return cardBalance;
    }

    public BoxSelectAmountModel setCardBalance(float cardBalance) {
        this.cardBalance = cardBalance;
        return this;
    }




    public String getCardLogoUrl() {
        return cardLogoUrl;
    }

    public BoxSelectAmountModel setCardLogoUrl(String cardLogoUrl) {
        this.cardLogoUrl = cardLogoUrl;
        return this;
    }

    private String cardLogoUrl;

    public String getCardName() {
        return cardName;
    }

    public BoxSelectAmountModel setCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    public String getCardNo() {
        return cardNo;
    }

    public BoxSelectAmountModel setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }





}

/*
 * Mutable, serializable bean that describes one transaction card by string fields such as card
 * number, type, status and city, each with its own getter and setter. No field is checked or
 * derived from another, so any value, including null, is kept as given. clone returns a
 * field-by-field copy that callers can change without touching the original.
 */
package com.galvalio.ps.sub.busqrcode.model;

import java.io.Serializable;

/**
 * 交易卡数据实体类
 */
public class BusQrcodeTransCardDataModel implements Serializable, Cloneable {

    private String txnCode;
    private String acType;
    private String cardNo;//卡号
    private String cardType;
    private String cardStatus;//卡状态
    private String cityId;
    private String fragmentTag;
    private String isFF;
    private String isCloseCard;
    private String cardId;


    private String logOutFlag;

    public String getAcType() {
        return acType;
    }

    public void setAcType(final String acType) {
        this.acType = acType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(final String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(final String cardType) {
        this.cardType = cardType;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(final String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(final String cityId) {
        this.cityId = cityId;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(final String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public String getIsFF() {
        return isFF;
    }

    public void setIsFF(final String isFF) {
        this.isFF = isFF;
    }

    public String getTxnCode() {
        return txnCode;
    }

    public void setTxnCode(final String txnCode) {
        this.txnCode = txnCode;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getLogOutFlag() {
        return logOutFlag;
    }

    public void setLogOutFlag(String logOutFlag) {
        this.logOutFlag = logOutFlag;
    }

    public String getIsCloseCard() {
        return isCloseCard;
    }

    public void setIsCloseCard(String isCloseCard) {
        this.isCloseCard = isCloseCard;
    }

    /**
     * Object.clone copies each field reference, and every field is an unchangeable String, so
     * changing the copy through its setters leaves the original as it was. The class implements
     * Cloneable, so super.clone does not throw and the catch branch is not reached in practice.
     */
    @Override
    public BusQrcodeTransCardDataModel clone() {
        BusQrcodeTransCardDataModel buscardQuickTransCardCSRequest = null;
        try{
            buscardQuickTransCardCSRequest = (BusQrcodeTransCardDataModel)super.clone();
        }catch(CloneNotSupportedException e) {

        }
        return buscardQuickTransCardCSRequest;
    }
}

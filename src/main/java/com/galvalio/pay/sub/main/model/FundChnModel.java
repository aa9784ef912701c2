/*
 * Groups the per-source breakdown of a payment into one object, with a model each for cash,
 * marketing discount, gift, account change, third-party pay, kyh and ffb. Each getter returns its
 * field, or null if it was never set.
 */
package com.galvalio.pay.sub.main.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FundChnModel implements BaseModel, Serializable {

    private PayCashModel cash;
    private PayDiscountModel marketingDiscount;//营销
    private PayGiftModel gift;
    private PayPocketMoneyModel accountChange;
    private PayThirdPartyModel thirdPay;//三方支付
    private PayKyhModel kyh;  //快易花
    private PayFfbModel ffb;

    public PayCashModel getCash() {
        return cash;
    }

    public PayGiftModel getGift() {
        return gift;
    }

    public PayDiscountModel getMarketingDiscount() {
        return marketingDiscount;
    }

    /**
     * Returns the accountChange field; the getter name and the field name differ.
     */
    public PayPocketMoneyModel getPocketInfo() {
        return accountChange;
    }

    public PayThirdPartyModel getThirdPay() {
        return thirdPay;
    }

    public PayKyhModel getKyh() {
        return kyh;
    }

    public PayFfbModel getFfb() {
        return ffb;
    }
}

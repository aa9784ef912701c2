/*
 * Model of the amounts drawn from each fund source: six sub-models for cash, gift, marketing
 * discount, account change, third-party pay and kyh. Each is exposed by a getter and none has a
 * setter, so each stays null unless filled from outside this class.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;

import java.io.Serializable;

/**
 * 默认支付渠道
 *
 *
 */
public class FundChnModel implements DataModel,Serializable {

    private PayCashModel cash; // 使用现金金额
    private PayGiftModel gift; // 使用礼金金额
    private PayDiscountModel marketingDiscount; // 使用营销优惠券金额

    private PayPocketMoneyModel accountChange; // 使用补贴相关金额
    private PayThirdPartyModel thirdPay; // 使用三方支付相关金额
    private PayKyhModel kyh; // 能量相关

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
     * The getter name differs from the field it returns: getPocketInfo hands back accountChange.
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
}

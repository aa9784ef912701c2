/*
 * Lists the kinds of discount method, each with an integer weight equal to its declaration
 * position, from 0 for NONE to 7 for ACTIVITY.
 */
package com.mirero.app.cinema.trade.discount;

public enum DiscountMethodType {
    NONE(0),
    POINT(1),//积分
    DISCOUNT_CARD(2),
    DEBIT_CARD(3),
    FREQUENCY_CARD(4),
    VOUCHER(5),//电子劵
    COUPON(6),
    ACTIVITY(7);//活动

    private final Integer mWeight;
    private DiscountMethodType(int weight) {
        mWeight = weight;
    }
    public Integer getWeight() {
        return mWeight;
    }

}

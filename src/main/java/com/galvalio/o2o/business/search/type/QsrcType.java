/*
 * Pairs a default and a coupon-list marker with the integer codes 0 and 4, which getValue returns.
 */
package com.galvalio.o2o.business.search.type;

public enum QsrcType {
    /**
     * 默认值
     */
    DEFAULT(0),
    /**
     * 优惠券列表
     */
    COUPON_LIST(4);
    
    private int value = 0;

    private QsrcType(int value){
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}

/*
 * Coupon entry with an id, name, prize rate and issue count; all fields are private with no
 * accessors, so only reflection can fill or read them.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CouponDetailModel implements BaseModel,Serializable {

    /** 优惠券id
     */
    private String coupon_id;

    /** 优惠券名称
     */
    private String coupon_name;

    /**
     *奖品概率
     */
    private int prize_rate;

    /**
     * 发放数量 商家设置多少就是多少
     */
    private int send_count;
}

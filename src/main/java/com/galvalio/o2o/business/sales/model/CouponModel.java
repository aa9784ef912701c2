/*
 * Wraps a list of CouponInfoModel coupons; the getter returns the stored list itself, which is
 * null if it was never set.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券实体
 */
public class CouponModel implements BaseModel, Serializable {

    /** 优惠券
     */
    private List<CouponInfoModel> coupon_info;

    public List<CouponInfoModel> getCouponInfo(){return coupon_info;}
    public void setCouponInfo(List<CouponInfoModel> coupon_info){this.coupon_info = coupon_info;}
}

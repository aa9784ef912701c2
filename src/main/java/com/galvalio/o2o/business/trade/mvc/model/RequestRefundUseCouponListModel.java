package com.galvalio.o2o.business.trade.mvc.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 订单优惠券实体
 */
public class RequestRefundUseCouponListModel implements BaseModel,Serializable{
    /**
     * 优惠券ID
     */
    private String couponId;

    /**
     * 优惠券使用额度
     */
    private String discount;

    /**
     * 店铺ID
     */
    private String storeId;

    /**
     * 优惠券类型
     */
    private int couponType;

    /**
     * 优惠券模板ID
     */
    private String templetId;

    /**
     * 优惠券标题
     */
    private String title;

    /**
     * @return the couponId
     */
    public String getCouponId() {
        // Only getters exist, so each field reads as null or 0 until it is set by other means.
        return couponId;
    }

    /**
     * @return the discount
     */
    public String getDiscount() {
        // The discount is a String, so it must be parsed before any arithmetic, and parsing can
        // fail on empty or non-numeric text.
        return discount;
    }

    /**
     * @return the storeId
     */
    public String getStoreId() {
        return storeId;
    }

    /**
     * @return the couponType
     */
    public int getCouponType() {
        return couponType;
    }

    /**
     * @return the templetId
     */
    public String getTempletId() {
        return templetId;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }


}

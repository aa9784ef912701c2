/*
 * Describes one coupon granted with an order; its type codes, names, validity text, link, values
 * and title are all kept as strings and read only through getters.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * @Description: 订单赠送被动券
 *
 */
public class OrderCouponModel extends BaseErrorModel implements Serializable {

    //优惠券类型码
    public static final String FREE_COUPON = "001";
    /**
     * Type codes are strings such as "001", so compare them with equals rather than ==; parsing
     * them as numbers would drop the leading zeros.
     */
    public static final String SALE_COUPON = "002";

    private String productType;
    private String productTypeName;
    private String productNo;
    private String validMsg;
    private String actionUrl;
    private String couponType;
    private String marketingValue;
    private String salePrice;
    private String title;

    public String getCouponType() {
        return couponType;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getMarketingValue() {
        return marketingValue;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getTitle() {
        return title;
    }

    public String getValidMsg() {
        return validMsg;
    }
}

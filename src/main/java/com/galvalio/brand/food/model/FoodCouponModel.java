/*
 * Describes one food coupon with its ids, name, prices, expiry and stock counts, all held as
 * strings. It also has a mutable postion index, which is the only field with a setter.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class FoodCouponModel implements BaseModel, Serializable {
    private String detailURL;
    private String discountID;
    private String discountName;
    private String expiryDate;
    /**
     * Prices and counts are Strings, unlike the float and int fields of CouponsDetailModel, so
     * arithmetic needs parsing: Integer.parseInt("12") gives 12, while null or "12.5" throws
     * NumberFormatException.
     */
    private String finalPrice;
    private String oriPrice;
    private String lockedNum;
    private String totalNum;

    private String totalStockNum;
    private String stock;
    private String usedNum;
    private String subTitle;
    /**
     * Reads as 0 until setPostion assigns it; nothing here bounds-checks the value.
     */
    private int postion;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDetailURL() {
        return detailURL;
    }

    public String getDiscountID() {
        return discountID;
    }

    public String getDiscountName() {
        return discountName;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public String getLockedNum() {
        return lockedNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getTotalStockNum() {
        return totalStockNum;
    }

    public String getStock() {
        return stock;
    }

    public String getUsedNum() {
        return usedNum;
    }
}

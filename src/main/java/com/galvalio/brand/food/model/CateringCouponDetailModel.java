package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * A catering coupon on sale: product id, name, store icon, prices in yuan and the number sold.
 */
public class CateringCouponDetailModel implements BaseModel, Serializable {

    private String productId;
    private String name;
    private String icon;
    private double salePrice;
    private double oriPrice;
    private int saleNum;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public double getOriPrice() {
        return oriPrice;
    }

    public int getSaleNum() {
        return saleNum;
    }
}

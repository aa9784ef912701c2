package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;
import java.util.List;

/**
 * Extras of a movie sale package goods: the refund rule and the coupons in the package. The view
 * wraps each raw JSON value under its key before parsing.
 */
public class MovieCouponPkModel implements Serializable {

    /** Refund rule as sent; null when the package has none. */
    private Object refund;
    private List<SkuItem> skuItems;

    public Object getRefund() {
        return refund;
    }

    public List<SkuItem> getSkuItems() {
        return skuItems;
    }

    /** One coupon of the package and how many of it. */
    public static class SkuItem implements Serializable {
        private String itemName;
        private int num;

        public String getItemName() {
            return itemName;
        }

        public int getNum() {
            return num;
        }
    }
}

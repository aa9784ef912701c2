/*
 * Maps each coupon kind to the lowercase string key that identifies it, which getType returns.
 */
package com.galvalio.o2o.business.brand.config;

public class BrandConstants {
    public enum CouponType {
        TYPE_BRAND("brand"),
        TYPE_FOOD("food");

        public String getType() {
            return mType;
        }

        String mType;
        CouponType(String type) {
            mType = type;
        }
    }
}

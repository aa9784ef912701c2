/*
 * Holds module-wide constants: a non-final static base address for images and a coupon-type enum
 * whose constants each carry the lowercase string key returned by getType.
 */
package com.galvalio.brand.brand.config;

public class BrandConstants {
    public static String imageBaseUrl = "https://img1.cdn.example/";

    public enum CouponType {

        TYPE_BRAND("brand"), TYPE_FOOD("food");

        String mType;

        /**
         * 构造函数.
         *
         * @param type 类型 .
         */
        CouponType(String type) {
            mType = type;
        }

        /**
         * 获取类型.
         *
         * @return 券类型 .
         */
        public String getType() {
            return mType;
        }
    }
}

/*
 * Declares string keys for a coupon's identity, pricing, payment type, status, validity window,
 * counts and store category, as implicitly static final interface constants.
 */
package com.mirero.app.wanhui.model.columns;

public interface CouponColumns {
    String COLUMN_COUPON_ID = "CouponId";
    String COLUMN_NAME = "Name";
    String COLUMN_SHORT_NAME = "ShortName";
    /**
     * The constant is named PHOTO, but the key it holds is Picture, not Photo.
     */
    String COLUMN_PHOTO = "Picture";
    String COLUMN_SUMMARY = "Summary";
    String COLUMN_TYPE = "Type";
    String COLUMN_BUSINESS_ID = "BusinessId";
    String COLUMN_POINT = "Point";
    String COLUMN_PAY_TYPE = "PayType";
    String COLUMN_PRICE = "Price";
    String COLUMN_MAX_AMOUNT = "MaxAmount";
    String COLUMN_COUPON_STATUS = "CouponStatus";
    String COLUMN_EXPIRED_OFFSET = "ExpiredOffset";
    String COLUMN_START_TIME = "StartTime";
    String COLUMN_END_TIME = "EndTime";
    String COLUMN_COUPON_COUNT = "CouponCount";
    String COLUMN_IS_CONSUME = "IsConsume";
    String COLUMN_STORE_CATEGORY_ID = "StoreCategoryId";
}

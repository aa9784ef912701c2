/*
 * Lists the string keys of a consumption record: ids, plaza and store names, prices, points and
 * coupon lists.
 */
package com.mirero.app.wanhui.model.columns;

public interface ConsumeColumns {
    String COLUMN_CONSUME_ID = "ConsumeId";
    String COLUMN_PLAZA_NAME = "PlazaName";
    String COLUMN_STORE_NAME = "StoreName";
    String COLUMN_PRICE = "Price";
    String COLUMN_DISCOUNT_PRICE = "DiscountPrice";
    String COLUMN_BUY_LIST = "BuyList";
    /**
     * The value is UserPoint, unlike UsePoint in ProductOrderColumns, so the two constants are not
     * interchangeable.
     */
    String COLUMN_USE_POINT = "UserPoint";
    String COLUMN_USE_COUPON_LIST = "UseCouponList";
    String COLUMN_GET_POINT = "GetPoint";
    String COLUMN_GET_COUPON_LIST = "GetCouponList";
    String COLUMN_SERVER_CREATE_TIME = "ServerCreateTime";
}

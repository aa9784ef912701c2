/*
 * Lists the keys of a product order: id, status, plaza and business names, prices, points, product
 * and coupon lists, and creation time.
 */
package com.mirero.app.wanhui.model.columns;

public interface ProductOrderColumns {
    String COLUMN_ORDER_ID = "OrderId";
    String COLUMN_ORDER_STATUS = "OrderStatus";
    String COLUMN_PLAZA_NAME = "PlazaName";
    String COLUMN_BIZ_NAME = "BizName";
    String COLUMN_PRICE = "Price";
    String COLUMN_DISCOUNT_PRICE = "DiscountPrice";
    /**
     * The value is UsePoint, which differs from UserPoint in ConsumeColumns.
     */
    String COLUMN_USE_POINT = "UsePoint";
    String COLUMN_PRODUCT_LIST = "ProductList";
    String COLUMN_USE_COUPON_LIST = "UseCouponList";
    String COLUMN_GET_POINT = "GetPoint";
    String COLUMN_GET_COUPON_LIST = "GetCouponList";
    String COLUMN_ORDER_CREATE_TIME = "OrderCreateTime";
}

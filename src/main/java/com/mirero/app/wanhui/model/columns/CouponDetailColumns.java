/*
 * Holds coupon detail keys; none of them shares a constant name with CouponColumns.
 */
package com.mirero.app.wanhui.model.columns;

public interface CouponDetailColumns {
    String COLUMN_BUYABLE_COUNT = "BuyableCount";
    String COLUMN_DESCRIPTION = "Description";
    String COLUMN_GRADES = "Grades";
    String COLUMN_STORE_LIST = "StoreList";
}

/*
 * Declares the keys of a map point: id, name, type, photo, floor and position, the Has*
 * availability keys and the Extra* keys.
 */
package com.mirero.app.wanhui.model.columns;

public interface PoiPointColumns {
    String COLUMN_POI_ID = "PoiId";
    String COLUMN_POI_NAME = "PoiName";
    String COLUMN_POI_TYPE = "PoiType";
    String COLUMN_PHOTO = "Photo";
    String COLUMN_FLOOR = "Floor";
    String COLUMN_XPOS = "XPos";
    String COLUMN_YPOS = "YPos";
    String COLUMN_HAS_DEAL = "HasDeal";
    String COLUMN_HAS_PRODUCT = "HasProduct";
    String COLUMN_HAS_COUPON = "HasCoupon";
    String COLUMN_HAS_POINT = "HasPoint";
    String COLUMN_HAS_ACTIVITY = "HasActivity";
    String COLUMN_EXTRA_TYPE = "ExtraType";
    String COLUMN_EXTRA_TITLE = "ExtraTitle";
    String COLUMN_EXTRA_PICURL = "ExtraPicUrl";
    String COLUMN_EXTRA_KEYWORD = "ExtraKeyword";
    /**
     * The name says EXTRA, but the value StoreCategoryId has no Extra prefix; it equals
     * CouponColumns.COLUMN_STORE_CATEGORY_ID.
     */
    String COLUMN_EXTRA_STORE_CATEGORY_ID = "StoreCategoryId";
}

/*
 * Declares a store's string keys: identity, contact, business category, average cost, status,
 * brand list, address, floor, map position and the Has* keys.
 */
package com.mirero.app.wanhui.model.columns;

public interface StoreColumns {
    String COLUMN_STORE_ID = "StoreId";
    String COLUMN_NAME = "Name";
    String COLUMN_PHOTO = "Photo";
    String COLUMN_PLAZA_ID = "PlazaId";
    String COLUMN_STORE_NUMBER = "StoreNumber";
    String COLUMN_TELEPHONE = "Telephone";
    /**
     * BusinessCategoryId and CategoryId are separate keys; the detail interfaces carry them with a
     * Store prefix instead.
     */
    String COLUMN_BUSINESS_CATEGORY_ID = "BusinessCategoryId";
    String COLUMN_AVERAGE_COST = "AverageCost";
    String COLUMN_BUSINESS_ID = "BusinessId";
    String COLUMN_STATUS = "Status";
    String COLUMN_QUANPIN = "QuanPin";
    String COLUMN_BRAND_ID_LIST = "BrandIdList";
    String COLUMN_BUSINESS_CATEGORY_NAME = "BusinessCategoryName";
    String COLUMN_CATEGORY_ID = "CategoryId";
    String COLUMN_ADDRESS = "Address";
    String COLUMN_FLOOR = "Floor";
    String COLUMN_XPOS = "XPos";
    String COLUMN_YPOS = "YPos";
    /**
     * The five Has* values match those in PoiPointColumns exactly.
     */
    String COLUMN_HAS_DEAL = "HasDeal";
    String COLUMN_HAS_PRODUCT = "HasProduct";
    String COLUMN_HAS_COUPON = "HasCoupon";
    String COLUMN_HAS_POINT = "HasPoint";
    String COLUMN_HAS_ACTIVITY = "HasActivity";
}

/*
 * Names the product detail keys: description, photo list, a recommendation key, and the product's
 * store, held in Store-prefixed keys.
 */
package com.mirero.app.wanhui.model.columns;

public interface ProductDetailColumns {
    String COLUMN_DESCRIPTION = "Description";
    String COLUMN_PHOTO_LIST = "PhotoList";
    String COLUMN_STORE_ID = "StoreId";
    String COLUMN_STORE_NAME = "StoreName";
    String COLUMN_STORE_PHOTO = "StorePhoto";
    /**
     * StoreCategoryId is a separate key from StoreBusinessCategoryId. DealDetailColumns has only
     * the latter, so its store keys number one fewer; the value also equals
     * CouponColumns.COLUMN_STORE_CATEGORY_ID.
     */
    String COLUMN_STORE_CATEGORY_ID = "StoreCategoryId";
    String COLUMN_STORE_BUSINESS_CATEGORY_ID = "StoreBusinessCategoryId";
    String COLUMN_STORE_BUSINESS_CATEGORY_NAME = "StoreBusinessCategoryName";
    String COLUMN_STORE_QUANPIN = "StoreQuanPin";
    String COLUMN_STORE_AVERAGE_COST = "StoreAverageCost";
    String COLUMN_STORE_ADDRESS = "StoreAddress";
    String COLUMN_STORE_FLOOR = "StoreFloor";
    String COLUMN_STORE_XPOS = "StoreXPos";
    String COLUMN_STORE_YPOS = "StoreYPos";
    String COLUMN_STORE_PLAZA_ID = "StorePlazaId";
    String COLUMN_STORE_NUMBER = "StoreNumber";
    String COLUMN_STORE_TELEPHONE = "StoreTelephone";
    String COLUMN_STORE_STATUS = "StoreStatus";
    String COLUMN_STORE_BRAND_ID_LIST = "StoreBrandIdList";
    String COLUMN_RECOMMEND = "Recommend";
}

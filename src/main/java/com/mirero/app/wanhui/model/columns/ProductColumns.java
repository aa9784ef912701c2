/*
 * Gives the string keys for a product's id, names, photo, prices, business id, status, category,
 * related brand and promotion and new markers.
 */
package com.mirero.app.wanhui.model.columns;

public interface ProductColumns {
    String COLUMN_PRODUCT_ID = "ProductId";
    String COLUMN_NAME = "Name";
    String COLUMN_SHORT_NAME = "ShortName";
    String COLUMN_PHOTO = "Photo";
    String COLUMN_PRICE = "Price";
    String COLUMN_BUSINESS_ID = "BusinessId";
    String COLUMN_DISCOUNT_PRICE = "DiscountPrice";
    String COLUMN_PRODUCT_STATUS = "ProductStatus";
    String COLUMN_CATEGORY = "Category";
    String COLUMN_RELATED_BRAND = "RelatedBrand";
    String COLUMN_IS_PROMOTION = "IsPromotion";
    String COLUMN_IS_NEW = "IsNew";

    /**
     * This is a short lowercase value, unlike the capitalised field keys above.
     */
    String VCOLUMN_PLAZA_ID = "wpid";
}

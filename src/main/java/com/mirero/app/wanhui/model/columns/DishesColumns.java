/*
 * Gives the string keys for a dish's id, names, description, photo, category, store and prices.
 */
package com.mirero.app.wanhui.model.columns;

public interface DishesColumns {
    String COLUMN_DISHES_ID = "DishesId";
    String COLUMN_NAME = "Name";
    String COLUMN_SHORT_NAME = "ShortName";
    String COLUMN_DESCRIPTION = "Description";
    String COLUMN_PHOTO = "Photo";
    String COLUMN_CATEGORY = "Category";
    String COLUMN_STORE_ID = "StoreId";
    String COLUMN_PRICE = "Price";
    String COLUMN_DISCOUNT_PRICE = "DiscountPrice";

    /**
     * This has the same value as DishesCategoryColumns.VCOLUMN_STORE_ID; mcid has no counterpart
     * there.
     */
    String VCOLUMN_STORE_ID = "sid";
    String VCOLUMN_CATEGORY_ID = "mcid";
}

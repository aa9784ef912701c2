/*
 * Names the keys of a dish category. The VCOLUMN constants hold short lowercase values, unlike the
 * capitalised field keys.
 */
package com.mirero.app.wanhui.model.columns;

public interface DishesCategoryColumns {
    String COLUMN_CATEGORY_ID = "CategoryId";
    String COLUMN_NAME = "Name";
    String COLUMN_STORE_ID = "StoreId";
    String COLUMN_COUNT = "Count";

    String VCOLUMN_STORE_ID = "sid";
    String VCOLUMN_TYPE = "type";
}

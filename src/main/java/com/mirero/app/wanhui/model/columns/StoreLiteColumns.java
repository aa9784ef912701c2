package com.mirero.app.wanhui.model.columns;

/** 
 * 店铺精简数据表字段
 *
 */
public interface StoreLiteColumns {

    /** StoreId */
    public static final String COLUMN_STORE_ID = "StoreId";

}

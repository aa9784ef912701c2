/*
 * Names the keys for an activity's description, photo list and store list.
 */
package com.mirero.app.wanhui.model.columns;

public interface ActivityDetailColumns {
    String COLUMN_DESCRIPTION = "Description";
    String COLUMN_PHOTO_LIST = "PhotoList";
    String COLUMN_STORE_LIST = "StoreList";
}

/*
 * Names the keys of a search result point; all six values equal the same-named PoiPointColumns
 * constants.
 */
package com.mirero.app.wanhui.model.columns;

public interface SearchPoiPointColumns {
    String COLUMN_POI_ID = "PoiId";
    String COLUMN_POI_NAME = "PoiName";
    String COLUMN_POI_TYPE = "PoiType";
    String COLUMN_FLOOR = "Floor";
    String COLUMN_XPOS = "XPos";
    String COLUMN_YPOS = "YPos";
}

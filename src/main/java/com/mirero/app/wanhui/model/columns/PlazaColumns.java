/*
 * Names a plaza's keys: id, name, PinYin and FirstLetter, city and building, coordinates, map
 * position, floor data and the IsSupport keys.
 */
package com.mirero.app.wanhui.model.columns;

public interface PlazaColumns {
    String COLUMN_PLAZA_ID = "PlazaId";
    String COLUMN_NAME = "Name";
    String COLUMN_PINYIN = "PinYin";
    String COLUMN_FIRST_LETTER = "FirstLetter";
    String COLUMN_CITY_ID = "CityId";
    String COLUMN_BUILD_ID = "BuildId";
    String COLUMN_FLOOR = "Floor";
    /**
     * Latitude and Longitude are separate from XPos and YPos. The XPos and YPos values are also
     * used for the store and POI keys.
     */
    String COLUMN_LATITUDE = "Latitude";
    String COLUMN_LONGITUDE = "Longitude";
    String COLUMN_DIRECTION = "Direction";
    String COLUMN_SERIOUS = "Serious";
    String COLUMN_XPOS = "XPos";
    String COLUMN_YPOS = "YPos";
    String COLUMN_IS_SUPPORT_CONSUME_LIST = "IsSupportConsumeList";
    String COLUMN_IS_SUPPORT_AR = "IsSupportAR";
    String COLUMN_IS_SUPPORT_PARKING = "IsSupportParking";
    String COLUMN_FLOOR_INFO_LIST = "FloorInfoList";
}

/*
 * Column-name constants for city records; RemoteModel's derived cities keep a store's city id in
 * the special-string field rather than in the city id.
 */
package com.mirero.app.ktv.model.columns;

public interface KtvCityColumns {
    public static final String COLUMN_CITY_NAME = "CityName";
    public static final String COLUMN_CITY_ID = "CityId";
    public static final String COLUMN_SPECIAL_STRING = "SpecialString";
    public static final String COLUMN_CITY_FIRST_LETTER="CityFirstLetter";
    public static final String COLUMN_CITY_LETTER="CityLetter";
    public static final String COLUMN_CITY_AREA="CityArea";

}

/*
 * Column name constants for a city: id, name, first letter, latitude, longitude and a HasGroupon
 * flag.
 */
package com.mirero.app.cinema.model.columns;

public interface CityColumns {

    String COLUMN_CITY_ID = "CityId";

    String COLUMN_NAME = "Name";

    String COLUMN_FIRSTLETTER = "FirstLetter";
    
    String COLUMN_LAT = "Lat";
    
    String COLUMN_LON = "Lon";
    
    String COLUMN_HASGROUPON = "HasGroupon";

}

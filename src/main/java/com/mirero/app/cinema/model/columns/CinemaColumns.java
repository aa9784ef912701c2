/*
 * Column name constants for a cinema list entry: its city's id, name and first letter, the app
 * short name, and the cinema's id, name, address, telephone, logo, sale status, latitude,
 * longitude and short name.
 */
package com.mirero.app.cinema.model.columns;

public interface CinemaColumns {
    
    String COLUMN_CITY_ID = "CityId";
    
    String COLUMN_CITY_NAME = "CityName";
    
    String COLUMN_CITY_FIRSTLETTER = "CityFirstLetter";

    String COLUMN_APP_SHORT_NAME = "AppShortName";

    String COLUMN_CINEMA_ID = "CinemaId";

    String COLUMN_NAME = "Name";

    String COLUMN_ADDRESS = "Address";

    String COLUMN_TELEPHONE = "Telephone";

    String COLUMN_LOGO = "Logo";

    String COLUMN_SALE_STATUS = "SaleStatus";

    String COLUMN_LAT = "Lat";

    String COLUMN_LON = "Lon";

    String COLUMN_SHORT_NAME = "ShortName";
}

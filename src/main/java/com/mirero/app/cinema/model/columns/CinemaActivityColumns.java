/*
 * Column name constants for a cinema activity entry: advertise id, type and URL type, start and
 * end times, URL, title, content, picture, and city and cinema ids.
 */
package com.mirero.app.cinema.model.columns;

public interface CinemaActivityColumns {

    String COLUMN_ADVERTISE_ID = "AdvertiseId";
    
    String COLUMN_TYPE = "Type";
    
    String COLUMN_URL_TYPE = "UrlType";

    String COLUMN_START_TIME = "StartTime";

    String COLUMN_END_TIME = "EndTime";

    String COLUMN_URL = "Url";

    String COLUMN_TITLE = "Title";

    String COLUMN_CONTENT = "Content";

    String COLUMN_PICTURE = "Picture";
    
    String COLUMN_CITY_ID = "CityId";

    String COLUMN_CINEMA_ID = "CinemaId";
}

/*
 * Column name constants for advertisement records: id, link type and type, start and end times,
 * URL, title, content, photo, and the city and cinema the record belongs to.
 */
package com.mirero.app.cinema.model.columns;

public interface AdvertiseColumns {

    String COLUMN_ADVERTISE_ID = "AdvertiseId";

    String COLUMN_LINK_TYPE = "LinkType";

    String COLUMN_TYPE = "Type";
    
    String COLUMN_START_TIME = "StartTime";

    String COLUMN_END_TIME = "EndTime";
    
    String COLUMN_URL = "Url";
    
    String COLUMN_TITLE = "Title";
    
    String COLUMN_CONTENT = "Content";
    
    String COLUMN_PHOTO = "Photo";
    
    String COLUMN_CITY_ID = "CityId";

    String COLUMN_CINEMA_ID = "CinemaId";
}

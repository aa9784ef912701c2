/*
 * Column name constants for around-info items: id, name, keyword, Price and Disprice, point cost
 * with a point-availability flag, type, photo, description, and city and cinema ids.
 */
package com.mirero.app.cinema.model.columns;

public interface AroundInfoColumns {

    String COLUMN_AROUNDINFO_ID = "AroundInfoId";

    String COLUMN_AROUNDINFO_NAME = "Name";

    String COLUMN_AROUNDINFO_KEYWORD = "KeyWord";

    String COLUMN_AROUNDINFO_PRICE = "Price";

    String COLUMN_AROUNDINFO_DISPRICE = "Disprice";

    String COLUMN_AROUNDINFO_COSTPOINT = "CostPoint";
    
    /**
     * The value is plain "Type", the same string other column sets use; the AROUNDINFO prefix
     * exists only in the Java name.
     */
    String COLUMN_AROUNDINFO_TYPE = "Type";

    String COLUMN_AROUNDINFO_PHOTO = "Photo";

    String COLUMN_AROUNDINFO_DESCRIPTION = "Description";

    String COLUMN_AROUNDINFO_ISPOINTAVAILABLE = "IsPointAvailable";
    
    String COLUMN_CITY_ID = "CityId";

    String COLUMN_CINEMA_ID = "CinemaId";
}

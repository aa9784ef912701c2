/*
 * Column name constants for a full cinema record: cinema and city identity, name and short name,
 * creation time, address, logo, sale status, telephone and contact, seat count, per-hall-kind
 * counts, descriptions and photos for 3D, IMAX and VIP halls, opening hours, parking and bus info,
 * special features, latitude, longitude, info and activity.
 */
package com.mirero.app.cinema.model.columns;

public interface CinemaDetailColumns {

    String COLUMN_CINEMA_ID = "CinemaId";

    String COLUMN_CITY_ID = "CityId";
    
    String COLUMN_CITY_NAME = "CityName";
    
    String COLUMN_CITY_FIRSTLETTER = "CityFirstLetter";

    String COLUMN_CINEMA_NAME = "CinemaName";

    String COLUMN_SHORT_NAME = "ShortName";

    String COLUMN_CINEMA_CREATE_TIME = "CinemaCreateTime";

    String COLUMN_ADDRESS = "Address";

    String COLUMN_LOGO = "Logo";

    String COLUMN_SALE_STATUS = "SaleStatus";

    /**
     * The value here is "TelePhone", while CinemaColumns uses "Telephone", so the two sets cannot
     * be swapped for this column.
     */
    String COLUMN_TELEPHONE = "TelePhone";

    String COLUMN_CONTACT = "Contact";

    String COLUMN_SEAT_COUNT = "SeatCount";

    String COLUMN_3D_HALL_COUNT = "ThreeDimenHallCount";

    String COLUMN_3D_SEAT_COUNT = "ThreeDimenSeatCount";

    String COLUMN_3D_HALL_DESCRIPTION = "ThreeDimenHallDescription";

    String COLUMN_3D_HALL_PHOTO = "ThreeDimenHallPhoto";

    String COLUMN_IMAX_SEAT_COUNT = "IMAXSeatCount";

    String COLUMN_IMAX_HALL_COUNT = "IMAXHallCount";

    String COLUMN_IMAX_HALL_DESCRIPTION = "IMAXHallDescription";

    String COLUMN_IMAX_HALL_PHOTO = "IMAXHallPhoto";

    String COLUMN_VIP_SEAT_COUNT = "VIPSeatCount";

    String COLUMN_VIP_HALL_COUNT = "VIPHallCount";

    String COLUMN_VIP_HALL_DESCRIPTION = "VIPHallDescription";

    String COLUMN_VIP_HALL_PHOTO = "VIPHallPhoto";

    String COLUMN_OPENING_HOURS = "OpeningHours";

    String COLUMN_PARKING_INFO = "ParkingInfo";

    String COLUMN_BUS_INFO = "BusInfo";

    /**
     * The Java name reads SEPCIAL while the value is "SpecialFeature"; callers must use the
     * constant exactly as named.
     */
    String COLUMN_SEPCIAL_FEATURE = "SpecialFeature";

    String COLUMN_LAT = "Lat";

    String COLUMN_LON = "Lon";

    String COLUMN_INFO = "Info";

    String COLUMN_CINEMA_ACTIVITY = "CinemaActivity";
}

/*
 * String keys for a show record: cinema, film, hall and show ids and names, timing, prices,
 * capacity and seat counts, channel, carrier, language and dimension. The three VCOLUMN keys are
 * lowercase, so under exact-string matching "cinemaid" and "filmid" never equal the "CinemaId" and
 * "FilmId" column keys.
 */
package com.mirero.app.cinema.model.columns;

public interface ShowColumns {

    /**
     * Among the VCOLUMN keys, showdate has no capitalised COLUMN counterpart here.
     */
    public static final String VCOLUMN_SHOW_DATE = "showdate";

    public static final String VCOLUMN_CINEMA_ID = "cinemaid";

    public static final String VCOLUMN_FILM_ID = "filmid";

    public static final String COLUMN_CINEMA_ID = "CinemaId";

    public static final String COLUMN_FILM_ID = "FilmId";

    public static final String COLUMN_FILM_NAME = "FilmName";
    
    public static final String COLUMN_APP_SHORT_NAME = "AppShortName";
    
    public static final String COLUMN_HALL_ID = "HallId";

    public static final String COLUMN_HALL_NAME = "HallName";

    public static final String COLUMN_HALL_TYPE = "HallType";

    public static final String COLUMN_SHOW_ID = "ShowId";

    /**
     * Show-prefixed values such as ShowSeqNumber differ from OrderDetailColumns' SeqNumber, so the
     * two sets cannot share those keys.
     */
    public static final String COLUMN_SHOW_SEQ_NOMBER = "ShowSeqNumber";

    public static final String COLUMN_SHOW_DURATION = "ShowDuration";

    public static final String COLUMN_SHOW_PRICE = "ShowPrice";

    public static final String COLUMN_START_TIME = "StartTime";

    public static final String COLUMN_END_TIME = "EndTime";

    public static final String COLUMN_SERVICE_PRICE = "ServicePrice";

    public static final String COLUMN_HALL_CAPACITY = "HallCapacity";

    public static final String COLUMN_AVAILABLE_CHANNEL = "AvailableChannel";

    public static final String COLUMN_AVAILABLE_SEAT_COUNT = "AvailableSeatCount";

    public static final String COLUMN_DISCOUNT_PRICE = "DiscountPrice";

    public static final String COLUMN_MEMBER_PRICE = "MemberPrice";

    public static final String COLUMN_SHOW_ONLINE_PRICE = "ShowOnlinePrice";

    public static final String COLUMN_SHOW_CARRIER = "ShowCarrier";

    public static final String COLUMN_SHOW_LANGUAGE = "ShowLanguage";

    public static final String COLUMN_SHOW_DIMEN = "ShowDimen";
}

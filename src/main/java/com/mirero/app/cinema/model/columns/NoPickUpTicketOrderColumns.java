/*
 * String keys for an order record holding user, booking, show, film, pickup code, price and state
 * fields. Most names and values repeat UserOrderColumns, but this set has no lock time or order
 * state string key and adds an order status key. As interface constants they are compile-time
 * Strings, inlined into the classes that read them.
 */
package com.mirero.app.cinema.model.columns;

public interface NoPickUpTicketOrderColumns {

    public static final String COLUMN_USER_ID = "UId";

    public static final String COLUMN_SN_ID = "SNId";

    public static final String COLUMN_POS_BOOKING_ID = "POSBookingId";

    public static final String COLUMN_TEMP_POS_BOOKING_ID = "TempPOSBookingId";

    public static final String COLUMN_SHOW_ID = "ShowId";

    public static final String COLUMN_FILM_ID = "FilmId";

    public static final String COLUMN_FILM_NAME = "FilmName";

    public static final String COLUMN_FILM_MAIN_POSTER = "FilmMainPoster";

    public static final String COLUMN_FILM_START_TIME = "FilmStartTime";

    public static final String COLUMN_ORDER_ID = "OrderId";

    public static final String COLUMN_MOBILE = "Mobile";

    public static final String COLUMN_PICKUP_TICKET_CODE = "PickupTicketCode";

    public static final String COLUMN_ORDER_SRC = "OrderSrc";

    /**
     * "OrderStatus" is a different key from the "OrderState" value of COLUMN_ORDER_STATE, so the
     * two never match each other.
     */
    public static final String COLUMN_FILM_ORDER_STATUS = "OrderStatus";

    public static final String COLUMN_ORDER_CREATE_TIME = "OrderCreateTime";

    public static final String COLUMN_TOTAL_PRICE = "TotalPrice";

    public static final String COLUMN_IS_PICKED_UP = "IsPickedup";

    public static final String COLUMN_PAY_STATE = "PayState";

    public static final String COLUMN_ORDER_STATE = "OrderState";
    
    /**
     * The value is lowercase "type", unlike the capitalised keys around it, so exact-string
     * lookups must use that case.
     */
    public static final String COLUMN_ORDER_TYPE = "type";

}

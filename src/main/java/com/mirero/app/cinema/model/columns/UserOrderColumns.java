/*
 * String keys for a user order record: user and booking ids, show and film fields, order id,
 * mobile, pickup code, source, creation time, total, lock time, pickup flag, pay and order state,
 * and type.
 */
package com.mirero.app.cinema.model.columns;

public interface UserOrderColumns {

    /**
     * The user id key is "UId", shared with OrderDetailColumns and NoPickUpTicketOrderColumns but
     * not with ProfileColumns' "UserId".
     */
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

    public static final String COLUMN_ORDER_CREATE_TIME = "OrderCreateTime";

    public static final String COLUMN_TOTAL_PRICE = "TotalPrice";

    public static final String COLUMN_LOCKTIME = "LockTime";

    public static final String COLUMN_IS_PICKED_UP = "IsPickedup";

    public static final String COLUMN_PAY_STATE = "PayState";

    public static final String COLUMN_ORDER_STATE = "OrderState";

    /**
     * OrderStateString is a separate key from OrderState, and OrderDetailColumns holds it too.
     */
    public static final String COLUMN_ORDER_STATE_STRING = "OrderStateString";
    
    /**
     * The lowercase "type" value matches NoPickUpTicketOrderColumns' order type key exactly.
     */
    public static final String COLUMN_ORDER_TYPE = "type";

}

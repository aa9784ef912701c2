/*
 * String keys for a full order detail record: booking ids, cinema, film, hall and show, the price
 * breakdown, seat list, pickup data, payment and order state. It holds every key of TicketColumns
 * except TicketId and CreateTime, and shares many values with ShowColumns such as HallCapacity and
 * ServicePrice. Its Language, Dimen, Carrier, Duration, SeqNumber and OnlinePrice values drop the
 * Show prefix that ShowColumns uses, so those keys differ between the two sets. Each constant is a
 * compile-time String, so callers hold an inlined copy and must be rebuilt when a value changes.
 */
package com.mirero.app.cinema.model.columns;

public interface OrderDetailColumns {

    /**
     * Uses "UId", matching the user key of the order interfaces rather than ProfileColumns'
     * "UserId".
     */
    public static final String COLUMN_UID = "UId";

    public static final String COLUMN_SN_ID = "SNId";

    /**
     * POSBookingId and TempPOSBookingId are separate keys, as in the two order interfaces.
     */
    public static final String COLUMN_POS_BOOKING_ID = "POSBookingId";

    public static final String COLUMN_TEMP_POS_BOOKING_ID = "TempPOSBookingId";

    public static final String COLUMN_CINEMA_ID = "CinemaId";

    public static final String COLUMN_CINEMA_NAME = "CinemaName";

    public static final String COLUMN_FILM_ID = "FilmId";

    public static final String COLUMN_FILM_NAME = "FilmName";

    public static final String COLUMN_HALL_ID = "HallId";

    public static final String COLUMN_HALL_NAME = "HallName";

    public static final String COLUMN_LANGUAGE = "Language";

    public static final String COLUMN_DIMEN = "Dimen";

    public static final String COLUMN_START_TIME = "StartTime";

    public static final String COLUMN_SHOW_ID = "ShowId";

    public static final String COLUMN_SEQ_NUMBER = "SeqNumber";

    public static final String COLUMN_DURATION = "Duration";

    public static final String COLUMN_SERVICE_PRICE = "ServicePrice";

    public static final String COLUMN_HALL_CAPACITY = "HallCapacity";

    public static final String COLUMN_AVAILABLE_CHANNEL = "AvailableChannel";

    public static final String COLUMN_AVAILABLE_SEAT_COUNT = "AvailableSeatCount";

    public static final String COLUMN_HALL_TYPE = "HallType";

    public static final String COLUMN_CARRIER = "Carrier";

    public static final String COLUMN_PRICE = "Price";

    /**
     * BookingFee and BookingFeeType form a pair of keys: the fee amount and its type.
     */
    public static final String COLUMN_BOOKING_FEE = "BookingFee";

    public static final String COLUMN_BOOKING_FEE_TYPE = "BookingFeeType";

    public static final String COLUMN_DISCOUNT_PRICE = "DiscountPrice";

    public static final String COLUMN_MEMBER_PRICE = "MemberPrice";

    public static final String COLUMN_ONLINE_PRICE = "OnlinePrice";

    public static final String COLUMN_IS_REFUND = "IsRefund";

    public static final String COLUMN_ORDER_ID = "OrderId";

    public static final String COLUMN_SEAT_LIST = "SeatList";

    public static final String COLUMN_SECTION_ID = "SectionId";

    public static final String COLUMN_MOBILE = "Mobile";

    public static final String COLUMN_PICKUP_TICKET_CODE = "PickupTicketCode";

    public static final String COLUMN_PICKUP_TICKET_FLAG = "PickupProductFlag";

    public static final String COLUMN_ORDER_SRC = "OrderSrc";

    public static final String COLUMN_ORDER_CREATE_TIME = "OrderCreateTime";

    public static final String COLUMN_TOTAL_PRICE = "TotalPrice";

    /**
     * LockTime also appears in UserOrderColumns, while NoPickUpTicketOrderColumns has no such key.
     */
    public static final String COLUMN_LOCK_TIME = "LockTime";

    public static final String COLUMN_PAY_STATE = "PayState";

    public static final String COLUMN_ORDER_STATE = "OrderState";

    /**
     * OrderStateString is a separate key that sits beside OrderState, and UserOrderColumns holds
     * both keys as well.
     */
    public static final String COLUMN_ORDER_STATE_STRING = "OrderStateString";

    public static final String COLUMN_TICKET_TYPE = "TicketType";

    /**
     * Ticket and product each have a price key and a discounted price key, with the same values
     * that TicketColumns uses.
     */
    public static final String COLUMN_TICKET_PRICE = "TicketPrice";

    public static final String COLUMN_TICKET_DISPRICE = "TicketDisPrice";

    public static final String COLUMN_PRODUCT_PRICE = "ProductPrice";

    public static final String COLUMN_PRODUCT_DISPRICE = "ProductDisPrice";

    public static final String COLUMN_PRODUCT_FLAG = "ProductFlag";

    /**
     * SoldSystem also appears in TicketColumns, while PaymentType is found only in this set.
     */
    public static final String COLUMN_SOLD_SYSTEM = "SoldSystem";

    public static final String COLUMN_PAYMENT_TYPE = "PaymentType";

}

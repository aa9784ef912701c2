/*
 * Column-name constants for booking records, inherited by KtvMyBookingModel through implements.
 */
package com.mirero.app.ktv.model.columns;

public interface KtvMyBookingColumns {
	public static final String COLUMN_BOOKING_ID = "BookingId";
	public static final String COLUMN_KTV_ID = "KtvId";
	public static final String COLUMN_KTV_NAME = "KtvName";
	public static final String COLUMN_BOOKING_TIME = "BookingTime";
	public static final String COLUMN_ROOM_PRICE = "RoomPrice";
	public static final String COLUMN_BOOKING_NUMBER = "BookingNumber";
	/**
	 * The stored name is "RoomType", without the "Booking" prefix that the constant's name
	 * carries.
	 */
	public static final String COLUMN_BOOKING_ROOM_TYPE = "RoomType";
	public static final String COLUMN_BOOKING_ROOM_TYPE_NAME = "RoomTypeName";
	public static final String COLUMN_BOOKING_STATUS = "BookingStatus";
}

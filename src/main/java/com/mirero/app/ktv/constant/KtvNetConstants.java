/*
 * Names the numeric booking-status codes so that code comparing a booking's status does not repeat
 * the bare numbers.
 */
package com.mirero.app.ktv.constant;

public class KtvNetConstants {
	//预定状态（10：预订（已付款），20：已开台，30：已等位，40：手动取消，50：自动取消）
	public static final int KTV_BOOKING_STATUS_BOOKING = 10;
	public static final int KTV_BOOKING_STATUS_OPENED = 20;
	public static final int KTV_BOOKING_STATUS_WAITING = 30;
	public static final int KTV_BOOKING_STATUS_MANUAL_CANCEL = 40;
	public static final int KTV_BOOKING_STATUS_ANTO_CANCEL = 50;
}

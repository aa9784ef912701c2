/*
 * Names the keys for a coupon ticket's id, status and use time.
 */
package com.mirero.app.wanhui.model.columns;

public interface CouponTicketColumns {
    String COLUMN_TICKET_ID = "TicketId";
    String COLUMN_TICKET_STATUS = "Status";
    String COLUMN_USE_TIME = "UseTime";
}

/*
 * Holds the keys for a deal ticket's id, status and use time; the values match those in
 * CouponTicketColumns.
 */
package com.mirero.app.wanhui.model.columns;

public interface DealTicketColumns {
    String COLUMN_TICKET_ID = "TicketId";
    String COLUMN_TICKET_STATUS = "Status";
    String COLUMN_USE_TIME = "UseTime";
}

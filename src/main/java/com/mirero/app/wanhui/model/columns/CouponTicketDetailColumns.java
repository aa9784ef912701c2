/*
 * Declares the keys for coupon ticket detail fields.
 */
package com.mirero.app.wanhui.model.columns;

public interface CouponTicketDetailColumns {
    String COLUMN_TICKET_CODE = "Code";
    String COLUMN_TICKET_ID = "TicketId";
    /**
     * The value is TicketStatus, while the same-named constant in CouponTicketColumns holds
     * Status.
     */
    String COLUMN_TICKET_STATUS = "TicketStatus";
    String COLUMN_USE_TIME = "UseTime";
    String COLUMN_TICKET_NOTE = "StoreNote";
    String COLUMN_STORE_LIST = "StoreList";
}

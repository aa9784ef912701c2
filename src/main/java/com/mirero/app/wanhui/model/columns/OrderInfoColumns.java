/*
 * Lists the string keys of an order: its id, timestamps, validity window, status and refund and
 * appointment markers, the ordered item's photo, name and product id, prices and its trade ticket
 * list.
 */
package com.mirero.app.wanhui.model.columns;

public interface OrderInfoColumns {

    String COLUMN_ORDER_ID = "OrderId";
    String COLUMN_ORDER_CREATE_TIME = "OrderCreateTime";
    String COLUMN_ORDER_PAY_TIME = "OrderPayTime";
    /**
     * The validity, refund and appointment values here lack the Order prefix that
     * DealTicketDetailColumns gives the same fields.
     */
    String COLUMN_VALID_START_TIME = "ValidStartTime";
    String COLUMN_VALID_END_TIME = "ValidEndTime";
    String COLUMN_ORDER_DESCRIPTION = "OrderDescription";
    String COLUMN_ORDER_STATUS = "OrderStatus";
    String COLUMN_IS_REFUNDABLE = "IsRefundable";
    String COLUMN_IS_REFUND_EXPIRED = "IsRefundExpired";
    String COLUMN_IS_APPOINTMENT = "IsAppointment";
    String COLUMN_ORDER_INFO_PHOTO = "OrderInfoPhoto";
    String COLUMN_ORDER_INFO_NAME = "OrderInfoName";
    String COLUMN_PRODUCT_ID = "ProductId";
    String COLUMN_SINGLE_PRICE = "SinglePrice";
    String COLUMN_QUANTITY = "Quantity";
    String COLUMN_TOTAL_PRICE = "TotalPrice";
    String COLUMN_TRADE_TICKET_LIST = "TradeTicketList";

}

/*
 * Column names for order records, one constant per field with its exact key string. Order-level
 * fields such as id, status, description and times come first, followed by fields of the ordered
 * product such as quantity and prices.
 */
package com.mirero.app.wanhui.model.list;

public interface OrderInfoColumns {

  public static final String COLUMN_ORDER_ID = "OrderId";

  public static final String COLUMN_ORDER_STATUS = "OrderStatus";

  public static final String COLUMN_ORDER_DESCRIPTION = "OrderDescription";

  public static final String COLUMN_ORDER_CREATE_TIME = "OrderCreateTime";

  public static final String COLUMN_ORDER_PAY_TIME = "OrderPayTime";

  public static final String COLUMN_PRODUCT_ID = "ProductId";

  public static final String COLUMN_ORDER_INFO_NAME = "OrderInfoName";

  public static final String COLUMN_ORDER_INFO_PHOTO = "OrderInfoPhoto";

  public static final String COLUMN_QUANTITY = "Quantity";

  /**
   * A per-unit price key and a total price key are both declared, so either value can be read
   * directly.
   */
  public static final String COLUMN_SINGLE_PRICE = "SinglePrice";

  public static final String COLUMN_TOTAL_PRICE = "TotalPrice";

  public static final String COLUMN_TRADE_TICKET_LIST = "TradeTicketList";

  /**
   * The refund, appointment and validity keys from here down have the same string values as the
   * matching keys in DealColumns.
   */
  public static final String COLUMN_IS_REFUNDABLE = "IsRefundable";

  public static final String COLUMN_IS_REFUND_EXPIRED = "IsRefundExpired";

  public static final String COLUMN_IS_APPOINTMENT = "IsAppointment";
  
  public static final String COLUMN_VALID_START_TIME = "ValidStartTime";
  
  public static final String COLUMN_VALID_END_TIME = "ValidEndTime";
}

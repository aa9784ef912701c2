/*
 * Flattens a deal ticket's full detail into one set of string keys. The set covers order, product,
 * store, per-ticket and price fields, and no two constants share a value.
 */
package com.mirero.app.wanhui.model.columns;

public interface DealTicketDetailColumns {

    /**
     * Order fields keep the Order prefix in their values too, so OrderValidStartTime here differs
     * from ValidStartTime in OrderInfoColumns and DealColumns.
     */
    String COLUMN_ORDER_ID = "OrderId";
    String COLUMN_ORDER_CREATE_TIME = "OrderCreateTime";
    String COLUMN_ORDER_PAY_TIME = "OrderPayTime";
    String COLUMN_ORDER_VALID_START_TIME = "OrderValidStartTime";
    String COLUMN_ORDER_VALID_END_TIME = "OrderValidEndTime";
    String COLUMN_ORDER_DESCRIPTION = "OrderDescription";
    String COLUMN_ORDER_STATUS = "OrderStatus";
    String COLUMN_ORDER_IS_REFUNDABLE = "OrderIsRefundable";
    String COLUMN_ORDER_IS_REFUND_EXPIRED = "OrderIsRefundExpired";
    String COLUMN_ORDER_IS_APPOINTMENT = "OrderIsAppointment";
    String COLUMN_ORDER_INFO_PHOTO = "OrderInfoPhoto";
    String COLUMN_ORDER_INFO_NAME = "OrderInfoName";
    String COLUMN_PRODUCT_ID = "ProductId";
    /**
     * Most store values are Store-prefixed. PlazaId and BrandIdList are not, unlike StorePlazaId
     * and StoreBrandIdList in DealDetailColumns.
     */
    String COLUMN_STORE_ID = "StoreId";
    String COLUMN_STORE_NAME = "StoreName";
    String COLUMN_STORE_PHOTO = "StorePhoto";
    String COLUMN_STORE_QUANPIN = "StoreQuanPin";
    String COLUMN_PLAZA_ID = "PlazaId";
    String COLUMN_STORE_TELEPHONE = "StoreTelephone";
    String COLUMN_STORE_ADDRESS = "StoreAddress";
    String COLUMN_STORE_BUSINESS_CATEGORY_ID = "StoreBusinessCategoryId";
    String COLUMN_STORE_BUSINESS_CATEGORY_NAME = "StoreBusinessCategoryName";
    String COLUMN_STORE_AVERAGE_COST = "StoreAverageCost";
    String COLUMN_STORE_STATUS = "StoreStatus";
    String COLUMN_TRADE_TICKET_LIST = "TradeTicketList";
    /**
     * Status and UseTime match the per-ticket keys in DealTicketColumns; the order's own status
     * uses OrderStatus instead.
     */
    String COLUMN_TICKET_STATUS = "Status";
    String COLUMN_USE_TIME = "UseTime";
    String COLUMN_SINGLE_PRICE = "SinglePrice";
    String COLUMN_QUANTITY = "Quantity";
    String COLUMN_TOTAL_PRICE = "TotalPrice";
    String COLUMN_CONTENT = "Content";
    String COLUMN_BUY_NOTE = "BuyNote";
    String COLUMN_TICKET_ID = "TicketId";
    String COLUMN_BRAND_ID_LIST = "BrandIdList";
    /**
     * Code and Description repeat the values of CouponTicketDetailColumns.COLUMN_TICKET_CODE and
     * DealDetailColumns.COLUMN_DESCRIPTION.
     */
    String COLUMN_TICKET_CODE = "Code";
    String COLUMN_DESCRIPTION = "Description";
}

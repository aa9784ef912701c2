/*
 * Lists the string keys of a deal: identity, validity and sale windows, source, prices, refund and
 * appointment markers, status and counts.
 */
package com.mirero.app.wanhui.model.columns;

public interface DealColumns {
    String COLUMN_DEAL_ID = "DealId";
    String COLUMN_NAME = "Name";
    String COLUMN_SHORT_NAME = "ShortName";
    String COLUMN_PHOTO = "Photo";
    String COLUMN_SUMMARY = "Summary";
    String COLUMN_BUSINESS_ID = "BusinessId";
    String COLUMN_VALID_START_TIME = "ValidStartTime";
    String COLUMN_VALID_END_TIME = "ValidEndTime";
    String COLUMN_ON_SALE_TIME = "OnSaleTime";
    String COLUMN_OFF_SALE_TIME = "OffSaleTime";
    String COLUMN_SOURCE = "Source";
    String COLUMN_SOURCE_ID = "SourceId";
    String COLUMN_PRICE = "Price";
    String COLUMN_DISCOUNT_PRICE = "DiscountPrice";
    /**
     * OrderInfoColumns reuses the values IsAppointment, IsRefundable and IsRefundExpired
     * unchanged, while DealTicketDetailColumns puts an Order prefix on them.
     */
    String COLUMN_IS_APPOINTMENT = "IsAppointment";
    String COLUMN_IS_REFUNDABLE = "IsRefundable";
    String COLUMN_IS_REFUND_EXPIRED = "IsRefundExpired";
    String COLUMN_DEAL_STATUS = "DealStatus";
    String COLUMN_PIC_URL = "PicUrl";
    String COLUMN_TOTAL_COUNT = "TotalCount";
    String COLUMN_BUY_COUNT = "BuyCount";
}

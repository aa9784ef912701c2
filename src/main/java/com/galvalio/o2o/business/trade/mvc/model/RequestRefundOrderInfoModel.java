package com.galvalio.o2o.business.trade.mvc.model;

/**
 * The order a refund is asked for: amounts, products, coupons used. Same fields as
 * RequestRefundOrderInfoModelV2.
 */
public class RequestRefundOrderInfoModel extends RequestRefundOrderInfoModelV2 {
}

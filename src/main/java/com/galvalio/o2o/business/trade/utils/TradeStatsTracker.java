package com.galvalio.o2o.business.trade.utils;

import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.OrderCouponModel;
import com.galvalio.o2o.stat.StatHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Events of the order submit, pay-success and add-on goods pages.
 */
public class TradeStatsTracker {

    public static void trackSubmit(CreateOrderInfo order, String source) {
        Map<String, String> params = orderParams(order);
        params.put("source", source == null ? "" : source);
        StatHelper.trackDefaultWithParams("ORDER_AFFIRM_SUBMIT", params);
    }

    public static void trackPaySuccess(CreateOrderInfo order, String prePage) {
        Map<String, String> params = orderParams(order);
        params.put("pre_page", prePage == null ? "" : prePage);
        StatHelper.trackDefaultWithParams("ORDER_PAYSUCCESS_INDEX", params);
    }

    public static void trackPaySuccessFinished(CreateOrderInfo order) {
        StatHelper.trackDefaultWithParams("ORDER_PAYSUCCESS_FINISH", orderParams(order));
    }

    public static void trackPaySuccessOrderDetail(CreateOrderInfo order) {
        StatHelper.trackDefaultWithParams("ORDER_PAYSUCCESS_ORDERREVIEW", orderParams(order));
    }

    public static void trackPaySuccessCouponLoad(CreateOrderInfo order) {
        StatHelper.trackDefaultWithParams("ORDER_PAYSUCCESS_COUPON_SW", orderParams(order));
    }

    /** index is the zero-based position of the coupon row. */
    public static void trackPaySuccessCouponByIndex(int index, CreateOrderInfo order, OrderCouponModel coupon) {
        Map<String, String> params = orderParams(order);
        params.put("index", String.valueOf(index));
        if (coupon != null) {
            params.put("product_no", coupon.getProductNo() == null ? "" : coupon.getProductNo());
            params.put("coupon_type", coupon.getCouponType() == null ? "" : coupon.getCouponType());
        }
        StatHelper.trackDefaultWithParams("ORDER_PAYSUCCESS_COUPON", params);
    }

    public static void trackOffPriceListGoods(int source, String goodsId, String storeId, int promotionId, String brandId) {
        Map<String, String> params = new HashMap<>();
        params.put("source", String.valueOf(source));
        params.put("goods_id", goodsId == null ? "" : goodsId);
        params.put("store_id", storeId == null ? "" : storeId);
        params.put("promotion_id", String.valueOf(promotionId));
        params.put("brand_id", brandId == null ? "" : brandId);
        StatHelper.trackDefaultWithParams("ORDER_ADDON_GOODS", params);
    }

    private static Map<String, String> orderParams(CreateOrderInfo order) {
        Map<String, String> params = new HashMap<>();
        if (order != null) {
            params.put("order_id", order.getOrderId() == null ? "" : order.getOrderId());
            params.put("trade_code", String.valueOf(order.getTradeCode()));
            params.put("order_type", String.valueOf(order.getOrderType()));
            params.put("real_pay", String.valueOf(order.getRealPayAmount()));
        }
        return params;
    }
}

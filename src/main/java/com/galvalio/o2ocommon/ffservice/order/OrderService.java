package com.galvalio.o2ocommon.ffservice.order;

import android.content.Context;

import com.galvalio.o2o.business.order.utils.OrderUtils;

/**
 * Pages of the order module, reached through OrderModule.
 */
public interface OrderService {

    void showOrderFilter(Context context, boolean checkLogin);

    void openOrderByStatus(Context context, OrderUtils.ShowStatus showStatus, String filterByOrderType);

    void openOrderDetail(Context context, String orderNo, int tradeCode);

    void openOrderList(Context context);

    void openOrderHistory(Context context);

    // The names callers use for the pages above.
    default void openOrdersByStatus(Context context, OrderUtils.ShowStatus showStatus, String filterByOrderType) {
        openOrderByStatus(context, showStatus, filterByOrderType);
    }

    default void openPaidOrders(Context context) {
        openOrderByStatus(context, OrderUtils.ShowStatus.SHOW_PAID,
                OrderUtils.OrderStatus.ORDERSTATUS_PAYED.getOrderStatus());
    }

    default void openAllOrders(Context context, boolean checkLogin) {
        showOrderFilter(context, checkLogin);
    }

    default void openRefundOrders(Context context) {
        openOrderList(context);
    }

    default void openOrder(Context context, String orderNo, int tradeCode) {
        openOrderDetail(context, orderNo, tradeCode);
    }

    default void confirmChangeTicket(Context context, String orderNo, int tradeCode) {
        openOrderDetail(context, orderNo, tradeCode);
    }

    default void openOrderList(Context context, OrderUtils.ShowStatus showStatus, String filterByOrderType) {
        openOrderByStatus(context, showStatus, filterByOrderType);
    }

    default void openOrderList(Context context, boolean checkLogin) {
        showOrderFilter(context, checkLogin);
    }

    default void showOrderList(Context context, OrderUtils.ShowStatus showStatus, String filterByOrderType) {
        openOrderByStatus(context, showStatus, filterByOrderType);
    }

    default void showPaidOrders(Context context) {
        openPaidOrders(context);
    }

    default void openAvailableOrders(Context context) {
        openPaidOrders(context);
    }

    default void showReturnOrders(Context context) {
        openOrderList(context);
    }

    /** After an order was cancelled: back to the order list (checkLogin as in showOrderFilter). */
    default void notifyCancelled(Context context, boolean checkLogin) {
        showOrderFilter(context, checkLogin);
    }

    default void openOrderPay(Context context, String orderNo, int tradeCode) {
        openOrderDetail(context, orderNo, tradeCode);
    }
}

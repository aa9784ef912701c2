/*
 * Static wrappers for four order-related requests: the order list, the completed order list,
 * refunds and unpicked orders. Each wrapper calls assertNotOnMainThread first, builds and
 * configures its request, and runs build().execute(). It returns the parsed result, or null when
 * no response object comes back, so callers must handle null.
 */
package com.galvalio.o2o.business.order.utils;

import com.galvalio.o2o.business.order.model.OrderListResultModel;
import com.galvalio.o2o.business.order.model.RefundsListResultModel;
import com.galvalio.o2o.business.order.request.OrderListRequest;
import com.galvalio.o2o.business.order.request.RefundsListRequest;
import com.galvalio.o2o.business.order.request.UnpickedOrdersRequest;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.rpc.http.callback.HttpResponse;

/**
 * 和订单相关的API请求封装
 *
 */
public class OrderApiClient extends ApiRequestHelper {

    public static OrderListResultModel fetchOrderList(String orderType, String orderStatus, int offset, int limit) {
        assertNotOnMainThread();
        OrderListRequest request = new OrderListRequest();
        // The status passes through setOrderStatus, so the caller gives a single raw status and
        // the request sends it in array form.
        request.setOrderType(orderType).setOrderStatus(orderStatus).setOffset(offset).setLimit(limit);
        HttpResponse<OrderListResultModel> response = request.build().execute();
        return response == null ? null : response.getResult();
    }

    public static OrderListResultModel fetchCompletedOrderList(String orderType, String orderStatus, int offset, int limit) {
        assertNotOnMainThread();
        OrderListRequest request = new OrderListRequest();
        // Identical to fetchOrderList except that orderListType is fixed to "2". Setter order does
        // not matter, because each setter only stores a field.
        request.setOrderType(orderType).setOrderListType("2").setOrderStatus(orderStatus).setOffset(offset).setLimit(limit);
        HttpResponse<OrderListResultModel> response = request.build().execute();
        return response == null ? null : response.getResult();
    }

    public static RefundsListResultModel fetchRefundsList(int offset, int limit) {
        assertNotOnMainThread();
        RefundsListRequest request = new RefundsListRequest();
        request.setOffset(offset).setLimit(limit);
        // The response is a raw HttpResponse here, so the result needs the cast below.
        HttpResponse response = request.build().execute();
        return response == null ? null : (RefundsListResultModel) response.getResult();
    }

    public static OrderListResultModel fetchUnpickedOrders(int offset, int limit) {
        assertNotOnMainThread();
        UnpickedOrdersRequest request = new UnpickedOrdersRequest();
        request.setOffset(offset).setLimit(limit);
        HttpResponse<OrderListResultModel> response = request.build().execute();
        return response == null ? null : response.getResult();
    }
}

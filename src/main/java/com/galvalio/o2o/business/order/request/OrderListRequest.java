/*
 * Queries one page of the member's orders. Callers fill type, status, list type and paging through
 * chained setters. setParams sends these fields together with getUid() as memberId and a constant
 * tradeSrc of "0". OrderMenuListRequest uses the same v6 path but sends only an action.
 */
package com.galvalio.o2o.business.order.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.order.model.OrderListResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取订单列表的请求
 */
public class OrderListRequest extends ApiRequest<OrderListResultModel> {

    /**
     * orderStatus holds the text produced by setOrderStatus, not always the raw status passed in.
     */
    private String orderType;
    private String orderStatus;
    /**
     * offset and limit stay 0 unless their setters are called.
     */
    private int offset;
    private int limit;
    private String orderListType;

    /**
     * Fixes the method code and turns off error toasts. Field values are only read later, in
     * setParams.
     */
    public OrderListRequest() {
        setMethod(0);
        setIsNeedToastError(false);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v6/orders";
    }

    @Override
    protected Class<OrderListResultModel> getResponseClass() {
        return OrderListResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params filter) {
        // The base parameters are added first, then each field in turn.
        super.setParams(filter);
        checkNullAndSet(filter, "memberId", getUid());
        checkNullAndSet(filter, "orderType", orderType);
        checkNullAndSet(filter, "orderStatus", orderStatus);
        checkNullAndSet(filter, "offset", offset);
        checkNullAndSet(filter, "limit", limit);
        checkNullAndSet(filter, "orderListType", orderListType);
        checkNullAndSet(filter, "tradeSrc", "0");
    }

    public OrderListRequest setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public OrderListRequest setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
        // Unless StringUtils.isEmpty(orderStatus) holds, a single status is wrapped as a one-element JSON array
        // string, so INITIAL becomes ["INITIAL"]. A value that is already an array string gets
        // wrapped again.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(orderStatus)) {
            this.orderStatus = String.format("[\"%s\"]", orderStatus);
        }
        return this;
    }

    /**
     * The list type is stored verbatim, with no wrapping, unlike orderStatus.
     */
    public OrderListRequest setOrderListType(String orderListType) {
        this.orderListType = orderListType;
        return this;
    }

    public OrderListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public OrderListRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

}

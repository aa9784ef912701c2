/*
 * Fetches one page of the member's unpicked orders from the v1 unpick path. The reply is parsed
 * into the same OrderListResultModel that OrderListRequest uses. Paging comes from chained setters
 * and memberId from getUid(), and error toasts are turned off.
 */
package com.galvalio.o2o.business.order.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.order.model.OrderListResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 自提订单列表
 */
public class UnpickedOrdersRequest extends ApiRequest<OrderListResultModel> {

    /**
     * offset and limit default to 0 and are copied into params only when setParams runs, so set
     * them before building the request.
     */
    private int offset;
    private int limit;

    public UnpickedOrdersRequest() {
        setMethod(0);
        setIsNeedToastError(false);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/orders/unpick";
    }

    @Override
    protected Class<OrderListResultModel> getResponseClass() {
        return OrderListResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params filter) {
        super.setParams(filter);
        checkNullAndSet(filter, "memberId", getUid());
        checkNullAndSet(filter, "offset", offset);
        checkNullAndSet(filter, "limit", limit);
    }

    public UnpickedOrdersRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public UnpickedOrdersRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }
}

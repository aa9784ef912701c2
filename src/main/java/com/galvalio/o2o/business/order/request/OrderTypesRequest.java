/*
 * Requests the order category list from the v5 orders path. It uses the same getOrderTypes action
 * as OrderMenuListRequest but parses into OrderCategoryResultModel. Unlike that request, it does
 * not change the error toast setting.
 */
package com.galvalio.o2o.business.order.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.order.model.OrderCategoryResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取订单分类列表的请求
 */
public class OrderTypesRequest extends ApiRequest<OrderCategoryResultModel> {

    public OrderTypesRequest() {
        // Only the method code is set here; there are no fields to fill.
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion(){
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v5/orders";
    }

    @Override
    protected Class<OrderCategoryResultModel> getResponseClass() {
        return OrderCategoryResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params filter) {
        super.setParams(filter);
        checkNullAndSet(filter, "action", "getOrderTypes");
    }
}

/*
 * Asks the v6 orders path for the order type menu. It sends only action=getOrderTypes, with no
 * member id or paging, and parses the reply into OrderMenuListModel. Error toasts are turned off.
 */
package com.galvalio.o2o.business.order.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.order.model.OrderMenuListModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Obtain member order menu
 */
public class OrderMenuListRequest extends ApiRequest<OrderMenuListModel> {

    public OrderMenuListRequest() {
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
    protected Class<OrderMenuListModel> getResponseClass() {
        return OrderMenuListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params filter) {
        // super.setParams runs first, so the base parameters are kept alongside the action.
        super.setParams(filter);
        checkNullAndSet(filter, "action", "getOrderTypes");
    }
}

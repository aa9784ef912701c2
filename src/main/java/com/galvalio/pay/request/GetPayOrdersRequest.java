package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.GalvalioPayOrderModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the order in which the pay methods are used.
 */
public class GetPayOrdersRequest extends SimpleApiRequest<GalvalioPayOrderModel> {

    private String payOrders;

    public GetPayOrdersRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay-account/v1/paySequence/order";
    }

    @Override
    protected Class<GalvalioPayOrderModel> getResponseClass() {
        return GalvalioPayOrderModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "payOrders", payOrders);
    }

    public GetPayOrdersRequest setPayOrders(String payOrders) {
        this.payOrders = payOrders;
        return this;
    }
}

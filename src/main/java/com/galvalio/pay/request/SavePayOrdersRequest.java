package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Saves the order in which the pay methods are used.
 */
public class SavePayOrdersRequest extends SimpleApiRequest<BaseErrorModel> {

    private String payOrders;

    public SavePayOrdersRequest() {
        setMethod(1);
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
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
        checkNullAndSet(params, "payOrders", payOrders);
    }

    public SavePayOrdersRequest setPayOrders(String payOrders) {
        this.payOrders = payOrders;
        return this;
    }
}

/*
 * Sends a caller-built JSON string as the requestJson parameter to the invoice endpoint and reads
 * the reply as a base error model. Call setRequestJson before sending, or the value put is null.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class InvoiceRequest extends ApiRequest<BaseErrorModel> {
    private String requestJson;
    
    /**
     * Routes to withDataCallback, which calls super.setDataCallback directly, so this override
     * does not recurse. withDataCallback also returns this request, typed for chaining.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return withDataCallback(dataCallback);
    }
    
    public InvoiceRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/logisticssys/v1/CUInvoice";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        params.put("requestJson", requestJson);
        super.setParams(params);
    }
    
    public InvoiceRequest withDataCallback(DataCallback<BaseErrorModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
    }
}

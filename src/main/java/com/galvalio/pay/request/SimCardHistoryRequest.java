package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.SimCardHistoryResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Lists the SIM bus cards the user has used.
 */
public class SimCardHistoryRequest extends SimpleApiRequest<SimCardHistoryResultModel> {

    private String token;

    public SimCardHistoryRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ffan/v1/card/simHistory";
    }

    @Override
    protected Class<SimCardHistoryResultModel> getResponseClass() {
        return SimCardHistoryResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "token", token);
    }

    public SimCardHistoryRequest setToken(String token) {
        this.token = token;
        return this;
    }
}

package com.galvalio.pay.sub.buscard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.buscard.model.SimCardHistoryModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Lists the SIM bus cards the user has bound before.
 */
public class SimCardHistoryRequest extends SimpleApiRequest<SimCardHistoryModel> {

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
    protected Class<SimCardHistoryModel> getResponseClass() {
        return SimCardHistoryModel.class;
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

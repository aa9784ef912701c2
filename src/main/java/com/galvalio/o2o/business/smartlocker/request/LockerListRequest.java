package com.galvalio.o2o.business.smartlocker.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.smartlocker.model.LockerListResponseModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * The lockers of a plaza with their free boxes.
 */
public class LockerListRequest extends ApiRequest<LockerListResponseModel> {

    private String plazaId;

    public LockerListRequest() {
        setMethod(0);
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/smartlocker/lockers";
    }

    @Override
    protected Class<LockerListResponseModel> getResponseClass() {
        return LockerListResponseModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "plazaId", plazaId);
    }
}

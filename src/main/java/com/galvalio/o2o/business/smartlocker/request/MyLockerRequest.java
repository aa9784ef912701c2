package com.galvalio.o2o.business.smartlocker.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.smartlocker.model.MyLockerResponseModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * The user's locker in use, if any.
 */
public class MyLockerRequest extends ApiRequest<MyLockerResponseModel> {

    public MyLockerRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/smartlocker/myLocker";
    }

    @Override
    protected Class<MyLockerResponseModel> getResponseClass() {
        return MyLockerResponseModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
    }
}

/*
 * Requests the version 2 ocard endpoint and parses the reply into MyOcardModel, with the current
 * uid as its only added parameter.
 */
package com.galvalio.pay.sub.identity.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.identity.model.MyOcardModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @Description: 我的O卡
 */
public class MyOcardRequest extends SimpleApiRequest<MyOcardModel> {

    public MyOcardRequest() {
        this.setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v2/ffan/ocard";
    }

    @Override
    protected Class<MyOcardModel> getResponseClass() {
        return MyOcardModel.class;
    }

    @Override
    public MyOcardRequest setDataCallback(DataCallback<MyOcardModel> callback)
    {
        // Returns this with the concrete type so a caller can chain into build and execute.
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // getUid comes from the base request and is added after the base parameters.
        checkNullAndSet(params, "uid", getUid());
    }
}

/*
 * Sends an exchange request for a given day with method code 1, carrying that day together with
 * the platform user id and uid from the base request. The reply is parsed as
 * ExchangeResponseModel. setDay and setResponseCallback both return this, so they can be chained.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.ExchangeResponseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ExchangeRequest extends ApiRequest<ExchangeResponseModel> {

    /**
     * Defaults to 0 when setDay is not called.
     */
    private int day;
    
    public ExchangeRequest()
    {
        setMethod(1);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cate/exchange";
    }

    @Override
    protected Class<ExchangeResponseModel> getResponseClass() {
    
        return ExchangeResponseModel.class;
    }
    
    public ExchangeRequest setResponseCallback(DataCallback<ExchangeResponseModel> callback)
    {
        // Delegates to the base setDataCallback and returns this so the call can be chained with
        // setDay.
        super.setDataCallback(callback);
        return this;
    }

    public ExchangeRequest setDay(int day)
    {
        this.day = day;
        return this;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        
        checkNullAndSet(params, "day", day);
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "uid", getUid());
    }
}

package com.galvalio.o2o.business.lifepayment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.lifepayment.model.CityBusinessSupportStatusModel;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.rpc.http.request.RpcRequest;

/**
 * 查询用户所在城市的水、电、煤业务开通状态 (the lifePayment endpoint with the citySupportStatus action).
 */
public class CityBusinessSupportRequest extends ApiRequest<CityBusinessSupportStatusModel> {

    private static String apiPath = "/ffan/v1/smartLife/lifePayment";

    private String actionParam = "action";
    private String actionValue = "citySupportStatus";

    private String ownCityIdParam = "ownCityId";
    private String ownCityId;

    public CityBusinessSupportRequest() {
        setMethod(1);
    }

    /**
     * Without a city id set, the current city of the request context is sent.
     */
    public CityBusinessSupportRequest setOwnCityId(String cityId) {
        this.ownCityId = cityId;
        return this;
    }

    public CityBusinessSupportRequest setResponseCallback(ResponseCallback<CityBusinessSupportStatusModel> callback) {
        setCallback(callback);
        return this;
    }

    public RpcRequest<CityBusinessSupportStatusModel> getHttpRequest() {
        return build();
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + apiPath;
    }

    @Override
    protected Class<CityBusinessSupportStatusModel> getResponseClass() {
        return CityBusinessSupportStatusModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, actionParam, actionValue);
        checkNullAndSet(params, ownCityIdParam, ownCityId != null ? ownCityId : getCityId());
    }
}

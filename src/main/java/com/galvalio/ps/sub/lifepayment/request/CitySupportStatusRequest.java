/*
 * Builds the request that asks whether a given city supports the life-payment business. It posts a
 * fixed action value along with the caller's own city id. Unlike the family-group requests, it
 * targets a separate life-payment path and sends no user id. The callback and city setters both
 * return this request for chaining.
 */
package com.galvalio.ps.sub.lifepayment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.lifepayment.model.CityBusinessSupportStatusModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description 查询用户所在城市是否支持
 */

public class CitySupportStatusRequest extends ApiRequest<CityBusinessSupportStatusModel> {

    /**
     * A different endpoint from the family-group path, and here the action value is what selects
     * the operation.
     */
    private static String apiPath = "/ffan/v1/smartLife/lifePayment";

    private String actionParam = "action";
    private String actionValue = "citySupportStatus";

    private String ownCityId;
    private String ownCityIdParam = "ownCityId";

    /**
     * Must be called before parameters are built; if it never is, ownCityId stays null when passed
     * to checkNullAndSet.
     */
    public CitySupportStatusRequest setOwnCityId(String cityId){
        this.ownCityId = cityId;
        return this;
    }

    public CitySupportStatusRequest(){
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion(){
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + apiPath;
    }

    @Override
    public CitySupportStatusRequest setDataCallback(DataCallback<CityBusinessSupportStatusModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected Class<CityBusinessSupportStatusModel> getResponseClass() {
        return CityBusinessSupportStatusModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,actionParam,actionValue);
        // Only two keys are added here, with no user or login fields.
        checkNullAndSet(params,ownCityIdParam,ownCityId);
    }
}

/*
 * Builds the request that fetches an advertising document for a business type. It sends the
 * business type, a city id and the user's phone number. The city id is the one set on this request
 * if there is one, and otherwise the base class's value. The callback setters return this request,
 * so it can be set up in one chained expression.
 */
package com.galvalio.ps.sub.lifepayment.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.ps.sub.lifepayment.model.AdvertiseDocModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class AdvertiseDocRequest extends ApiRequest<AdvertiseDocModel>{

    public AdvertiseDocRequest() {
        // Method code 0; every other request in this module sets 1.
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/deposit/displayDoc";
    }

    /**
     * Overrides the raw-typed base setter and routes it through the typed setCallback, so both
     * entry points store the callback the same way.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setCallback(dataCallback);
    }
    
    public AdvertiseDocRequest setCallback(DataCallback<AdvertiseDocModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected Class<AdvertiseDocModel> getResponseClass() {
        return AdvertiseDocModel.class;
    }

    /**
     * A primitive int, so it is sent as 0 when setBusinessType is never called.
     */
    private int businessType;

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "businessType", businessType);
        // This goes through the overridden getCityId below, so an explicitly set city takes
        // priority.
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "mobile", WandaAccountManager.getInstance().getUserPhone());
    }

    private String cityId;

    @Override
    protected String getCityId() {
        // A null field falls back to the base value; for example, after setCityId("310100") that
        // id is sent, while without any call the base class supplies one.
        return null == cityId ? super.getCityId() : cityId;
    }

    /**
     * Returns this, so the call can be chained after the constructor.
     */
    public AdvertiseDocRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }
}

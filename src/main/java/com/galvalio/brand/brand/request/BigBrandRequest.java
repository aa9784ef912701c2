/*
 * Fetches a slice of big brands by offset and limit for the city currently held by PlazaManager.
 * The reply is parsed into BigBrandResultModel.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BigBrandResultModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BigBrandRequest extends ApiRequest<BigBrandResultModel> {
    /**
     * Offset and limit are ints that stay 0 until set. With neither setter called, the request
     * asks for offset 0 and limit 0.
     */
    private int offset;
    private int limit;

    /**
     * Forwards to the typed setter, which calls super.setDataCallback directly and so does not
     * loop back into this override.
     */
    @Override
    public GsonRequestBuilder setDataCallback(final DataCallback dataCallback) {
        return setResponseCallback(dataCallback);
    }


    public BigBrandRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/bigBrands";
    }

    @Override
    protected Class<BigBrandResultModel> getResponseClass() {
        return BigBrandResultModel.class;
    }

    public BigBrandRequest setResponseCallback(final DataCallback<BigBrandResultModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(final Params params) {
        super.setParams(params);
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
        // The city is PlazaManager's current city at the moment parameters are built, not the base
        // getCityId() used by some sibling requests.
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
    }

    public BigBrandRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public BigBrandRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

}

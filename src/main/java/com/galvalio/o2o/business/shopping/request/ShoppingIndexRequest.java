/*
 * Builds the shopping home aggregation request for one city, posting cityId and parsing the reply
 * into ShoppingIndexModel. A typed setCallback carries the callback, and cityId falls back to the
 * base getCityId() when unset.
 */
package com.galvalio.o2o.business.shopping.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.model.ShoppingIndexModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ShoppingIndexRequest extends ApiRequest<ShoppingIndexModel> {

    /**
     * Sends the untyped callback through setCallback, whose call to the base setter via super
     * keeps the pair from recursing.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    private  String cityId;

    public ShoppingIndexRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Fills an empty cityId from getCityId() and keeps it in the field, so repeated builds of
        // this object reuse the first lookup.
        if(TextUtils.isEmpty(cityId)) {
            cityId = getCityId();
        }
        params.put("cityId", cityId);
        super.setParams(params);

    }
    @Override
    protected String getUrl() {
        return getServerApiUrl()+"/ffan/v2/shopping3?m=index&a=aggregation";
    }

    @Override
    protected Class<ShoppingIndexModel> getResponseClass() {
        return ShoppingIndexModel.class;
    }

    public ShoppingIndexRequest setCallback(DataCallback<ShoppingIndexModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public ShoppingIndexRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }
}

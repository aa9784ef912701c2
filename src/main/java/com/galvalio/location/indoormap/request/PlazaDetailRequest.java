/*
 * Fetches detail for one plaza and carries plazaId in the URL path rather than as a query
 * parameter, so there is no setParams override and only the base params are sent. The parsed
 * PlazaDetailResponseModel goes to the callback given through withDataCallback or the raw
 * setDataCallback override.
 */
package com.galvalio.location.indoormap.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.indoormap.model.PlazaDetailResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 广场详情的请求
 */

public class PlazaDetailRequest extends ApiRequest<PlazaDetailResponseModel> {
    private String plazaId;

    public PlazaDetailRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }


    @Override
    protected String getUrl() {
        // The id is formatted into the path when getUrl runs, so setPlazaId must come first; a
        // null id would be written as the text "null".
        return getServerApiUrl() + String.format("/v1/cdaservice/plazas/%s/detail?", plazaId);
    }

    @Override
    protected Class<PlazaDetailResponseModel> getResponseClass() {
        return PlazaDetailResponseModel.class;
    }

    public PlazaDetailRequest withDataCallback(DataCallback<PlazaDetailResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withDataCallback(callback);
    }
}

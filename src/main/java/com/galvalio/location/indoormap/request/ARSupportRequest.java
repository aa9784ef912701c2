/*
 * Builds the request for AR support of one plaza. The constructor fixes the method, getUrl appends
 * the plaza arSupport path to the base server URL, and setParams adds plazaId on top of whatever
 * params the base class puts, so setPlazaId must run before the request is sent. The response is
 * parsed as ARSupportResponseModel and handed to the callback given through withDataCallback.
 */
package com.galvalio.location.indoormap.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.indoormap.model.ARSupportResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * AR 展示的广场
 */

public class ARSupportRequest extends ApiRequest<ARSupportResponseModel> {
    private String plazaId;

    public ARSupportRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/plaza/arSupport?";
    }

    @Override
    protected Class<ARSupportResponseModel> getResponseClass() {
        return ARSupportResponseModel.class;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    public ARSupportRequest withDataCallback(DataCallback<ARSupportResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("plazaId", plazaId);
    }

    /**
     * Raw callbacks passed to the base setter are routed into withDataCallback, so both entry
     * points store the callback the same way and return this request.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withDataCallback(callback);
    }
}

/*
 * Fetches beacon affine data for one or more plazas from the indoor beacon endpoint and parses it
 * as CoordinateModelData. Callers set plazaIds and a callback with chainable setters, and
 * setParams adds plazaIds after the shared parameters.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.arseekmonsters.model.CoordinateModelData;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BeaconAffineRequest extends ArBaseRequest<CoordinateModelData> {

    /**
     * Defaults to an empty string, so it is not null unless setPlazaIds is given null.
     */
    private String plazaIds = "";

    public BeaconAffineRequest() {
        this.setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/indoor/v1/beacon/affine";
    }

    @Override
    protected Class<CoordinateModelData> getResponseClass() {
        return CoordinateModelData.class;
    }

    public BeaconAffineRequest setPlazaIds(String plazas) {
        this.plazaIds = plazas;
        return this;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<CoordinateModelData> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "plazaIds", this.plazaIds);
    }
}

/*
 * Fetches detail for one store, keyed by plazaId, poiFloor and poiNo, which the chained setters
 * fill and setParams adds to the base params. Unlike the sibling requests, the constructor also
 * passes false to setIsNeedToastError, and the URL has no trailing question mark. The parsed
 * StoreDetailResponseModel goes to the callback from withDataCallback or the raw setter.
 */
package com.galvalio.location.indoormap.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.indoormap.model.StoreDetailResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 店铺详情的请求
 */

public class StoreDetailRequest extends ApiRequest<StoreDetailResponseModel> {
    private String plazaId;
    private String poiNo;
    /**
     * Floor is kept as a String here, while LineStatusRequest sends it as an int.
     */
    private String poiFloor;

    public StoreDetailRequest() {
        setIsNeedToastError(false);
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }


    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/map/taste/store";
    }

    @Override
    protected Class<StoreDetailResponseModel> getResponseClass() {
        return StoreDetailResponseModel.class;
    }

    public StoreDetailRequest withDataCallback(DataCallback<StoreDetailResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // All three keys are put without checks, so any key that was not set is passed as null.
        params.put("plazaId", plazaId);
        params.put("poiFloor", poiFloor);
        params.put("poiNo", poiNo);
    }

    public StoreDetailRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public StoreDetailRequest setPoiFloor(String poiFloor) {
        this.poiFloor = poiFloor;
        return this;
    }

    public StoreDetailRequest setPoiNo(String poiNo) {
        this.poiNo = poiNo;
        return this;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return withDataCallback(callback);
    }
}

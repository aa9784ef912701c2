/*
 * Looks up store info by the same three keys as StoreDetailRequest (plazaId, poiFloor and poiNo),
 * but against a different path and without changing the error-toast setting. Chained setters fill
 * the keys, setParams adds them to the base params, and the parsed StoreInfoResponseModel reaches
 * the callback set through withDataCallback or the raw setDataCallback override.
 */
package com.galvalio.location.indoormap.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.indoormap.model.StoreInfoResponseModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取商铺信息的请求，根据楼层和编码
 */
public class StoreInfoRequest extends ApiRequest<StoreInfoResponseModel> {
    private String plazaId;
    private String poiNo;
    private String poiFloor;

    public StoreInfoRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }


    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/v1/cdaservice/stores/poiKey?";
    }

    @Override
    protected Class<StoreInfoResponseModel> getResponseClass() {
        return StoreInfoResponseModel.class;
    }

    public StoreInfoRequest withDataCallback(com.mirero.rpc.http.callback.DataCallback<StoreInfoResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Unset keys are put as null, so all three setters should run before the request is sent.
        params.put("plazaId", plazaId);
        params.put("poiFloor", poiFloor);
        params.put("poiNo", poiNo);
    }

    public StoreInfoRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public StoreInfoRequest setPoiFloor(String poiFloor) {
        this.poiFloor = poiFloor;
        return this;
    }

    public StoreInfoRequest setPoiNo(String poiNo) {
        this.poiNo = poiNo;
        return this;
    }

    @Override
    public GsonRequestBuilder setDataCallback(com.mirero.rpc.http.callback.DataCallback callback) {
        return withDataCallback(callback);
    }
}

/*
 * Describes the request that fetches one goods item's content, including its brand id and like
 * state, from the shopping3 GoodsContent endpoint. Callers fill the ids through the setters,
 * attach a typed callback with withDataCallback, then call build().execute(). setParams copies the
 * five ids into the request parameters, and the reply is parsed into GoodsContentDataModel.
 */
package com.galvalio.o2o.business.goods.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.goods.model.GoodsContentDataModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class GoodsContentRequest extends ApiRequest<GoodsContentDataModel> {

    private String cityId;

    private String plazaId;

    private String storeId;

    private String goodsCode;

    private String uid;

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return withDataCallback(dataCallback);
    }

    public GoodsContentRequest() {
        setMethod(0);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Each id goes through checkNullAndSet under its own key before the superclass adds its
        // own parameters.
        checkNullAndSet(params,"cityId",cityId);
        checkNullAndSet(params,"plazaId",plazaId);
        checkNullAndSet(params,"storeId",storeId);
        checkNullAndSet(params,"goodsCode",goodsCode);
        checkNullAndSet(params,"uid",uid);
        super.setParams(params);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl()+"/ffan/v1/shopping3/GoodsContent";
    }

    @Override
    protected Class<GoodsContentDataModel> getResponseClass() {
        return GoodsContentDataModel.class;
    }

    /**
     * Returns this so the fragment can chain build().execute() after attaching the callback.
     */
    public GoodsContentRequest withDataCallback(DataCallback<GoodsContentDataModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setPlazaId(String plazaId) {
        this.plazaId = plazaId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}

/*
 * Builds the department store detail request for the v2 departmentStore endpoint, with the
 * response parsed into BaihuoDetailResponseModel. Callers chain the setters and callback methods,
 * each of which returns this request. setParams then adds cityId, plazaId, orderSupportBtns and
 * goodsListNumber, filling an empty city or plaza id from the current PlazaManager selection.
 */
package com.galvalio.o2o.business.baihuo.request;

import android.text.TextUtils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.baihuo.model.BaihuoDetailResponseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 百货详情
 * 
 */
public class BaihuoDetailRequest extends ApiRequest<BaihuoDetailResponseModel> {

    /**
     * Names of the query parameters written by setParams.
     */
    private static String cityIdKey = "cityId";
    private static String plazaIdKey = "plazaId";
    private static String orderSupportBtnsKey = "orderSupportBtns";
    private static String goodsListNumberKey = "goodsListNumber";

    private String cityId;
    private String plazaId;
    private String orderSupportBtns;
    private String goodsListNumber;

    public BaihuoDetailRequest() {
        this.setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return com.galvalio.basecore.config.api.ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v2/city/departmentStore";
    }

    @Override
    protected Class<BaihuoDetailResponseModel> getResponseClass() {
        return BaihuoDetailResponseModel.class;
    }

    public BaihuoDetailRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public BaihuoDetailRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public BaihuoDetailRequest setOrderSupportBtns(String orderSupportBtns) {
        this.orderSupportBtns = orderSupportBtns;
        return this;
    }

    public BaihuoDetailRequest setGoodsListNumber(String goodsListNumber) {
        this.goodsListNumber = goodsListNumber;
        return this;
    }

    public BaihuoDetailRequest withDataCallback(DataCallback<BaihuoDetailResponseModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    public BaihuoDetailRequest withCacheCallback(DataCallback<BaihuoDetailResponseModel> dataCallback) {
        super.setCacheCallback(dataCallback);
        return this;
    }
    
    /**
     * Delegates to {@link #withDataCallback(DataCallback)}.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<BaihuoDetailResponseModel> dataCallback) {
       // This does not loop, because withDataCallback calls the superclass setter; the object
       // returned is this request.
       return withDataCallback(dataCallback);
    }

    /**
     * Delegates to {@link #withCacheCallback(DataCallback)}.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback<BaihuoDetailResponseModel> cacheCallback) {
        return withCacheCallback(cacheCallback);
    }

    @Override
    protected void setParams(Params params){
        super.setParams(params);
        // An empty or null city id is replaced by the current one and written back to the field.
        // Later setParams calls on the same request then reuse it rather than reading PlazaManager
        // again.
        if (TextUtils.isEmpty(cityId)) cityId = PlazaManager.getInstance().getCurrentCityId();
        params.put(cityIdKey, cityId);

        // The plaza id follows the same rule: empty means the current plaza, which is then kept in
        // the field.
        if (TextUtils.isEmpty(plazaId)) plazaId = PlazaManager.getInstance().getCurrentPlazaId();
        params.put(plazaIdKey, plazaId);

        // These two values are sent as set, or null if their setters were never called, and no
        // fallback applies to them.
        params.put(orderSupportBtnsKey, orderSupportBtns);

        params.put(goodsListNumberKey, goodsListNumber);
    }
}

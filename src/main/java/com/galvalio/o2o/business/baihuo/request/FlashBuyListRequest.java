/*
 * Requests flash sale goods for the home page from the v1 flashsale/goods endpoint, with the
 * response parsed into FlashBuyListResponseModel. The setters and callback methods return this
 * request so calls can be chained. setParams adds the city and plaza ids, each filled by a lookup
 * when empty, and three paging values.
 */
package com.galvalio.o2o.business.baihuo.request;

import android.text.TextUtils;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.baihuo.model.FlashBuyListResponseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 首页闪购活动
 * 
 */
public class FlashBuyListRequest extends ApiRequest<FlashBuyListResponseModel> {

    private String cityId;
    private String plazaId;
    /**
     * pageNo and pageSize have no setters, so every request asks for page 1 with 3 items. Only
     * pageSizeNewUser, 5 by default, can be changed.
     */
    private int pageNo = 1;
    private int pageSize = 3;
    private int pageSizeNewUser = 5;

    public FlashBuyListRequest() {
        this.setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return com.galvalio.basecore.config.api.ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/flashsale/goods";
    }

    @Override
    protected Class<FlashBuyListResponseModel> getResponseClass() {
        return FlashBuyListResponseModel.class;
    }

    public FlashBuyListRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public FlashBuyListRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public FlashBuyListRequest setPageSizeNewUser(int pageSizeNewUser) {
        this.pageSizeNewUser = pageSizeNewUser;
        return this;
    }

    public FlashBuyListRequest withDataCallback(DataCallback<FlashBuyListResponseModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    public FlashBuyListRequest withCacheCallback(DataCallback<FlashBuyListResponseModel> dataCallback) {
        super.setCacheCallback(dataCallback);
        return this;
    }
    
    /**
     * Delegates to {@link #withDataCallback(DataCallback)}.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<FlashBuyListResponseModel> dataCallback) {
       // withDataCallback calls the superclass setter, so routing this override through it causes
       // no recursion.
       return withDataCallback(dataCallback);
    }

    /**
     * Delegates to {@link #withCacheCallback(DataCallback)}.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback<FlashBuyListResponseModel> cacheCallback) {
        // Same arrangement as the data callback, sending the cache callback to the superclass
        // setter.
        return withCacheCallback(cacheCallback);
    }

    @Override
    protected void setParams(Params params){
        super.setParams(params);
        // getCityId and getPlazaId are not declared in this class and are distinct from its
        // setters. Their result is stored back in the field, so later setParams calls reuse it.
        if (TextUtils.isEmpty(cityId)) this.cityId = getCityId();
        params.put("cityId", cityId);

        if (TextUtils.isEmpty(plazaId)) this.plazaId = getPlazaId();
        params.put("plazaId", plazaId);

        // With the defaults the paging values go in as ints: pageNo 1, pageSize 3, pageSizeNewUser
        // 5.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("pageSizeNewUser", pageSizeNewUser);
    };

}

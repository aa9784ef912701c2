/*
 * Builds the request for a paged list of goods recommended to the user and parses the reply into
 * GoodsDataModel. It posts cityId, page and limit to the bestForYou action of the shopping3 path.
 * Callers set page, limit and optionally cityId and attach a callback, then the base class calls
 * setParams, getUrl and getResponseClass to assemble the call.
 */
package com.galvalio.o2o.business.shopping.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.model.GoodsDataModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Desc:猜你喜欢请求实现类
 */

public class BestForYouGoodsRequest extends ApiRequest<GoodsDataModel> {

    private int page;
    private int limit;

    /**
     * Routes the untyped callback through setCallback, which reaches the base setter with super,
     * so the two methods never call each other in a loop.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    private  String cityId;

    public BestForYouGoodsRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // An empty or null cityId is filled from the base getCityId() and written back to the
        // field, so later builds of this same object reuse that value without looking it up again.
        if(TextUtils.isEmpty(cityId)) {
            cityId = getCityId();
        }
        params.put("cityId", cityId);
        // page and limit are sent even when never set, as 0.
        params.put("page", page);
        params.put("limit", limit);
        super.setParams(params);

    }
    @Override
    protected String getUrl() {
        return getServerApiUrl()+"/ffan/v2/shopping3?m=goodsList&a=bestForYou";
    }

    @Override
    protected Class<GoodsDataModel> getResponseClass() {
        return GoodsDataModel.class;
    }

    public BestForYouGoodsRequest setCallback(DataCallback<GoodsDataModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public BestForYouGoodsRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}

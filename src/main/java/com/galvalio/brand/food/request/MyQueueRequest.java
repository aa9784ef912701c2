/*
 * Fetches the user's queue records one page at a time. Only the page index is set by the caller.
 * Phone, user id and city are pulled from WandaAccountManager and PlazaManager inside setParams,
 * so they follow the account and city at send time. Values are put directly rather than through
 * checkNullAndSet.
 */
package com.galvalio.brand.food.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.food.model.FoodMyQueueDataModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class MyQueueRequest extends ApiRequest<FoodMyQueueDataModel> {

    private int pageIndex;
    /**
     * Uses method code 1, while FlashBuyTopicRequest, OneBuyGoodsListRequest and
     * StoreSearchRequest pass 0.
     */
    public MyQueueRequest() {
        setMethod(1);
    }
    public MyQueueRequest setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/wdqueue/v1/iqueue/query";
    }

    @Override
    protected Class<FoodMyQueueDataModel> getResponseClass() {
        return FoodMyQueueDataModel.class;
    }

    /**
     * 设置响应回调
     *
     * @param callback
     */
    public MyQueueRequest setResponseCallback(DataCallback<FoodMyQueueDataModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // pageIndex stays 0 unless setPageIndex is called. The page size is fixed at 20 and
        // callers cannot change it. The keys here are lower case (pageindex, cityid, shopid),
        // unlike the camelCase keys of the catering requests.
        params.put("pageindex", pageIndex);
        params.put("limit", 20);
        params.put("telephone", WandaAccountManager.getInstance().getUserPhone());
        params.put("uid", WandaAccountManager.getInstance().getUserId());
        params.put("cityid", PlazaManager.getInstance().getCurrentCityId());
        params.put("shopid", "");
    }
}

/*
 * Pages through one-buy activity goods, optionally for one store. Paging values are set as ints
 * and kept as strings. City, cached location and, for a logged-in user, the user id are gathered
 * when setParams runs. Setters return the request so calls can be chained before a callback is
 * attached.
 */
package com.galvalio.brand.food.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.food.model.FoodOneBuyGoodsListModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class OneBuyGoodsListRequest extends ApiRequest<FoodOneBuyGoodsListModel> {

    /**
     * offset and limit stay null until set, so an unset one reaches checkNullAndSet as null. A set
     * value of 0 becomes "0", not null.
     */
    private String offset;
    private String limit;
    private String storeId;


    public OneBuyGoodsListRequest() {
        setMethod(0);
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
        return getServerApiUrl() + "/catering/v3/onebuy/activityGoods";
    }

    @Override
    protected Class<FoodOneBuyGoodsListModel> getResponseClass() {
        return FoodOneBuyGoodsListModel.class;
    }

    /**
     * 设置响应回调
     *
     * @param callback
     */
    public OneBuyGoodsListRequest setResponseCallback(DataCallback<FoodOneBuyGoodsListModel> callback) {
        super.setDataCallback(callback);
        return this;
    }


    /**
     * Converts at once; for example, setOffset(20) stores "20" and setLimit(10) stores "10".
     */
    public OneBuyGoodsListRequest setOffset(int offset) {
        this.offset = String.valueOf(offset);
        return this;
    }

    public OneBuyGoodsListRequest setLimit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    public OneBuyGoodsListRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        // Reads only the cached location and requests no fresh fix. When nothing is cached, both
        // coordinates are left out of the parameters.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            checkNullAndSet(params, "longitude", location.getLongitude());
            checkNullAndSet(params, "latitude", location.getLatitude());
        }
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
        checkNullAndSet(params, "storeId", storeId);
        // uid is added only for a logged-in account, so guests request the list without it.
        if (WandaAccountManager.getInstance().isLogin()) {
            checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        }

    }


}

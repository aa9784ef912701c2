/*
 * Requests the goods of a flash-buy activity and parses them as FoodFlashBuyGoodsListModel.
 * Chained setters store the promotion, store and brand ids and the paging values. setParams adds
 * those values together with the current city id and the cached location when there is one. It
 * adds the user id only for a signed-in account.
 */
package com.galvalio.brand.food.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.food.model.FoodFlashBuyGoodsListModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class FlashBuyGoodsListRequest extends ApiRequest<FoodFlashBuyGoodsListModel> {
    private String brandId;
    private String promotionId;
    private String storeId;
    /**
     * Paging is kept as text, so setOffset(20) stores "20"; until set it is null and goes to
     * checkNullAndSet as null.
     */
    private String offset;
    private String limit;

    public FlashBuyGoodsListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/catering/v1/flashbuy/activityGoods";
    }

    @Override
    protected Class<FoodFlashBuyGoodsListModel> getResponseClass() {
        return FoodFlashBuyGoodsListModel.class;
    }

    public FlashBuyGoodsListRequest withDataCallback(DataCallback<FoodFlashBuyGoodsListModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public FlashBuyGoodsListRequest setPromotionId(String promotionId) {
        this.promotionId = promotionId;
        return this;
    }


    public FlashBuyGoodsListRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }
    public FlashBuyGoodsListRequest setOffset(int offset) {
        this.offset = String.valueOf(offset);
        return this;
    }
    public FlashBuyGoodsListRequest setLimit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    public FlashBuyGoodsListRequest setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Parent parameters are added before any of the keys put below.
        super.setParams(params);
        checkNullAndSet(params, "promotionId", promotionId);
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, "storeId", storeId);
        checkNullAndSet(params, "brandId", brandId);
        // The location comes from the cache; without a cached fix both coordinate keys are
        // skipped, and the coordinates are handed to checkNullAndSet without converting them to
        // strings.
        final GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if(location != null) {
            checkNullAndSet(params, "longitude", location.getLongitude());
            checkNullAndSet(params, "latitude", location.getLatitude());
        }
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
        // A request made while signed out carries no uid key.
        if (WandaAccountManager.getInstance().isLogin()) {
            checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        }
    }

}

/*
 * Loads one page of goods for a brand flash sale promotion, parsed into
 * BrandFlashSaleGoodsListModel. Callers chain promotionId, offset and limit, and optionally
 * brandId and storeId. setParams adds the current city and the last cached location when one
 * exists, and adds the user id only for a signed-in user.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandFlashSaleGoodsListModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description:品牌闪购商品列表
 */

public class BrandFlashSaleGoodsListRequest extends ApiRequest<BrandFlashSaleGoodsListModel> {

    private String promotionId;
    /**
     * Offset and limit hold the int arguments as text. For example, setLimit(20) stores "20" and
     * setOffset(0) stores "0".
     */
    private String offset;
    private String limit;
    private String brandId;
    private String storeId;

    public BrandFlashSaleGoodsListRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/flashbuy/activityGoods";
    }

    @Override
    protected Class<BrandFlashSaleGoodsListModel> getResponseClass() {
        return BrandFlashSaleGoodsListModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setResponseCallback(callback);
    }
    
    public BrandFlashSaleGoodsListRequest setResponseCallback(DataCallback<BrandFlashSaleGoodsListModel> listener) {
        super.setDataCallback(listener);
        return this;
    }

    public BrandFlashSaleGoodsListRequest setPromotionId(String promotionId) {
        this.promotionId = promotionId;
        return this;
    }

    /**
     * An offset of 0 still produces "0", so it is sent as a value rather than left null.
     */
    public BrandFlashSaleGoodsListRequest setOffset(int offset) {
        this.offset = String.valueOf(offset);
        return this;
    }

    public BrandFlashSaleGoodsListRequest setLimit(int limit) {
        this.limit = String.valueOf(limit);
        return this;
    }

    public BrandFlashSaleGoodsListRequest setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    public BrandFlashSaleGoodsListRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "promotionId", promotionId);
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());

        // Reads the cached location from LocationManager2 instead of receiving coordinates from
        // the caller.
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        // When no cached location exists, both coordinate keys are left out instead of being sent
        // as empty values.
        if (galvalioLocation != null) {
            checkNullAndSet(params, "longitude", galvalioLocation.getLongitude());
            checkNullAndSet(params, "latitude", galvalioLocation.getLatitude());
        }
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);

        // The uid is added only when isLogin passes, so signed-out users request the list without
        // it.
        if(WandaAccountManager.getInstance().isLogin()) {
            checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        }
        // brandId and storeId go last and stay null unless their setters ran.
        checkNullAndSet(params, "brandId", brandId);
        checkNullAndSet(params, "storeId", storeId);
    }
}

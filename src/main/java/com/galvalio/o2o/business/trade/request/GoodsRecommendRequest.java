/*
 * Fetches goods recommendations, reading the reply as CartListRecommendResponseModel. setParams
 * combines the caller's recommend type, goods ids and trade code with context read at build time.
 * That context is the cached location, the current city from PlazaManager and the device id from
 * UDIDUtil.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.trade.model.CartListRecommendResponseModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.rpc.http.request.GsonRequestBuilder;
import com.mirero.udid.UDIDUtil;

public class GoodsRecommendRequest extends ApiRequest<CartListRecommendResponseModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    /**
     * Parameter names are held in fields. The city and device keys use underscores while goodsIds
     * and tradeCode are camelCase, so each spelling must stay exactly as the server expects.
     */
    private final String recommendTypeKey = "recommend_type";

    private final String goodsIdsKey = "goodsIds";

    private final String cityIdKey ="city_id";

    private final String deviceIdKey ="device_id";

    private final String tradeCodeKey ="tradeCode";

    /**
     * Sent on every request, as 0 unless setRecommendType is called.
     */
    private int recommendType ;

    private String goodsIds;

    private String tradeCode;

    /**
     * Package-private and not final, so code in this package can change the path before getUrl
     * runs.
     */
    String path = "/ffan/v1/goods/Push";

    @Override
    protected String getUrl() {
        return getServerApiUrl() + path;
    }

    @Override
    protected Class<CartListRecommendResponseModel> getResponseClass() {
        return CartListRecommendResponseModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        params.put(recommendTypeKey,recommendType);

        // Without a cached location, latitude and longitude are both omitted. When present, both
        // are sent as strings made from the double values.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (null != location) {
            final String longitude = String.valueOf(location.getLongitude());
            params.put("latitude", String.valueOf(location.getLatitude()));
            params.put("longitude", longitude);
        }

        // The city id is skipped when PlazaManager has no instance.
        if (PlazaManager.getInstance() != null) {
            checkNullAndSet(params, cityIdKey, PlazaManager.getInstance().getCurrentCityId());
        }

        checkNullAndSet(params,goodsIdsKey,goodsIds);
        checkNullAndSet(params,deviceIdKey, UDIDUtil.getUdid(AppContextHolder.getContext()));
        checkNullAndSet(params,tradeCodeKey,tradeCode);
    }

    public GoodsRecommendRequest setRecommendType(int recommendType) {
        this.recommendType = recommendType;
        return this;
    }

    public GoodsRecommendRequest setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
        return this;
    }

    public GoodsRecommendRequest setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
        return this;
    }


}

/*
 * Requests a plaza's flash-sale screenings, optionally for one goods item and near a location. The
 * setters return this so a caller can chain them. The plaza path segment falls back to the base
 * class's getPlazaId when no plaza id was set.
 */
package com.galvalio.o2o.business.flashbuy.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyModelV2;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 秒杀广场场次请求
 */
public class FlashBuyPlazaScreeningRequest extends ApiRequest<FlashBuyModelV2> {

    //广场Id
    private String plazaId;

    //经度
    private Double longitude;

    //纬度
    private Double latitude;

    //商品Id
    private String goodsId;
    
    public FlashBuyPlazaScreeningRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    /**
     * The value is boxed into a Double; a coordinate that is never set stays null for the validity
     * check.
     */
    public FlashBuyPlazaScreeningRequest setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }
    
    public FlashBuyPlazaScreeningRequest setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public FlashBuyPlazaScreeningRequest setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        // A null or empty plazaId is replaced by the base class's getPlazaId in the path.
        return getServerApiUrl() + String.format("/flashsale/v2/plazas/%s/screenings", TextUtils.isEmpty(plazaId) ? getPlazaId() : plazaId);
    }

    @Override
    protected Class<FlashBuyModelV2> getResponseClass() {
        return FlashBuyModelV2.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "goodsId", goodsId);
        // Both coordinates are added only when the pair passes CoordinateUtils' check; otherwise
        // neither is sent.
        if(CoordinateUtils.isValidCoordinate(latitude,longitude)){
            checkNullAndSet(params, "longitude", longitude);
            checkNullAndSet(params, "latitude", latitude);
        }
    }
}

/*
 * Requests one page of a city's flash-sale screenings, sending offset, page size, gNum and, when
 * valid, coordinates. The setters return this so a caller can chain them. The city path segment
 * falls back to the base class's getCityId when no city id was set.
 */
package com.galvalio.o2o.business.flashbuy.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyPlazaListDataModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 秒杀城市请求
 */
public class FlashBuyCityScreeningRequest extends ApiRequest<FlashBuyPlazaListDataModel> {

    //城市Id
    private String cityId;
    
    //偏移量
    private int offset;
    
    //请求数量
    private int pageSize;

    //经度
    private Double longitude;

    //纬度
    private Double latitude;
    
    private int gNum;

    private String version;

    public FlashBuyCityScreeningRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public FlashBuyCityScreeningRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public FlashBuyCityScreeningRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    /**
     * The value is boxed into a Double; a coordinate that is never set stays null for the validity
     * check.
     */
    public FlashBuyCityScreeningRequest setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public FlashBuyCityScreeningRequest setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }
    
    public FlashBuyCityScreeningRequest setGNum(int gNum) {
        this.gNum = gNum;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        // A null or empty cityId is replaced by the base class's getCityId in the path.
        return getServerApiUrl() + String.format("/flashsale/v2/cities/%s/screenings", TextUtils.isEmpty(cityId) ? getCityId() : cityId);
    }

    @Override
    protected Class<FlashBuyPlazaListDataModel> getResponseClass() {
        return FlashBuyPlazaListDataModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // offset, pageSize and gNum are ints, so they reach checkNullAndSet as boxed values, and
        // any that were never set go out as 0.
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "pageSize", pageSize);
        checkNullAndSet(params, "version", version);
        checkNullAndSet(params, "gNum", gNum);
        // Both coordinates are added only when the pair passes CoordinateUtils' check; otherwise
        // neither is sent.
        if(CoordinateUtils.isValidCoordinate(latitude,longitude)){
            checkNullAndSet(params, "longitude", longitude);
            checkNullAndSet(params, "latitude", latitude);
        }
    }
}

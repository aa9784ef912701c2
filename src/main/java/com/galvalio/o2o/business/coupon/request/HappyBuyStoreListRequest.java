/*
 * Describes the store-list query for a coupon. Callers set the coupon id, keyword, paging and city
 * through setters. When the request is built, setParams turns these into query parameters and adds
 * the cached device location. The response is parsed as HappyBuyStoreListModel.
 */
package com.galvalio.o2o.business.coupon.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.coupon.model.HappyBuyStoreListModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 开心购适用门店列表接口
 * @ClassName: HappyBuyStoreListRequest
 *
 */
public class HappyBuyStoreListRequest extends ApiRequest<HappyBuyStoreListModel> {

    //优惠券ID
    private String couponId;
    //搜索关键字
    private String keyword;
    //分页起始位置
    private int pageFrom;
    //分页大小
    private int pageSize;
    //城市ID
    private String cityId;

    public HappyBuyStoreListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/coupon/v1/store";
    }

    @Override
    protected Class<HappyBuyStoreListModel> getResponseClass() {
        return HappyBuyStoreListModel.class;
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public HappyBuyStoreListRequest setCallback(DataCallback<HappyBuyStoreListModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(Params params) {
        // Base parameters are added first, then the store-specific ones.
        super.setParams(params);

        checkNullAndSet(params, "couponId", couponId);
        checkNullAndSet(params, "keyword", keyword);
        // from and size are int fields, so they are sent as 0 when setFrom or setSize was never
        // called.
        checkNullAndSet(params, "from", pageFrom);
        checkNullAndSet(params, "size", pageSize);

        checkNullAndSet(params, "cityId", cityId);
        // Latitude and longitude come only from the cached location; when none is cached, both
        // parameters are left out.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            checkNullAndSet(params, "latitude", String.valueOf(location.getLatitude()));
            checkNullAndSet(params, "longitude", String.valueOf(location.getLongitude()));
        }
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * These setters return void, so unlike those in MyCouponListRequest they cannot be chained.
     */
    public void setFrom(int from) {
        this.pageFrom = from;
    }

    public void setSize(int size) {
        this.pageSize = size;
    }

    @Override
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}

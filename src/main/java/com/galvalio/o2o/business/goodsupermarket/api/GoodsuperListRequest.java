/*
 * Describes the shop-list HTTP request. Callers fill in type, coordinates, offset and size through
 * chained setters, and setParams copies those values, plus the current city id, into the request
 * parameters. The URL and API version come from ApiVersionProvider, and the response body is
 * parsed into GoodsuperResultModel.
 */
package com.galvalio.o2o.business.goodsupermarket.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.goodsupermarket.model.GoodsuperResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/** 好商超数据列表接口
 * */
public class GoodsuperListRequest extends ApiRequest<GoodsuperResultModel> {
    /**
     * Parameter names for the numeric fields; type and cityId are written with literal names in
     * setParams.
     */
    private static String offsetKey = "offset";
    private static String sizeKey = "size";
    private static String longitudeKey = "longitude";
    private static String latitudeKey = "latitude";
    private String type;
    private double longitude;
    private double latitude;
    private int size;
    private int offset;

    /**
     * Fixes the request method at construction, so every instance uses the same method whatever
     * the setters do.
     */
    public GoodsuperListRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The endpoint is the configured base URL with the shop-list path appended, so changing
        // the base URL also moves this request.
        return ApiVersionProvider.getBaseUrl() + "/ffan/v4/city/shops";
    }

    @Override
    protected Class<GoodsuperResultModel> getResponseClass() {
        return GoodsuperResultModel.class;
    }

    /**
     * Each setter returns this so GoodsuperApi can chain them in one expression; call order
     * doesn't matter, because the values are only read in setParams.
     */
    public GoodsuperListRequest setType(String type) {
        this.type = type;
        return this;
    }

    public GoodsuperListRequest setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public GoodsuperListRequest setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public GoodsuperListRequest setSize(int size) {
        this.size = size;
        return this;
    }

    public GoodsuperListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    // 子类实现填写参数
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Base parameters are added first, then this request's own values.
        super.setParams(params);
        checkNullAndSet(params, "type", type);
        // City id isn't a field: it is read from PlazaManager when setParams runs, so it reflects
        // the city selected at that moment, not when the setters ran.
        checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
        checkNullAndSet(params, longitudeKey, longitude);
        checkNullAndSet(params, latitudeKey, latitude);
        checkNullAndSet(params, offsetKey, offset);
        checkNullAndSet(params, sizeKey, size);
    }

}

/*
 * Requests the shopping center's goods categories from /ffan/v3/shopping3/bigBrandList, the same
 * path GouwuBrandProductRequest uses, decoded into PlazaGoodsDivisionModel. Callers set city id,
 * type and size through chained setters. setParams sends these along with the longitude and
 * latitude fields. generalCacheKey is not overridden, so the inherited key logic applies.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.plaza.model.PlazaGoodsDivisionModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 *  逛街中心-商品分类的接口
 */
public class PlazaGoodsDivisionRequest extends ApiRequest<PlazaGoodsDivisionModel> {

    private String cityId;
    private String longitude;
    private String latitude;
    private String type;
    /**
     * Number of items to return; it starts at 0 until setSize runs.
     */
    private int size;

    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Each value comes from this object's fields; the city is not looked up through
        // getCityId().
        checkNullAndSet(params, "cityId", cityId);
        checkNullAndSet(params, "longitude", longitude);
        checkNullAndSet(params, "latitude", latitude);
        checkNullAndSet(params, "type", type);
        checkNullAndSet(params, "size", size);
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl()+"/ffan/v3/shopping3/bigBrandList";
    }

    @Override
    protected Class<PlazaGoodsDivisionModel> getResponseClass() {
        return PlazaGoodsDivisionModel.class;
    }

    /**
     * Setters return this for chaining.
     */
    public PlazaGoodsDivisionRequest setCityId(String id){
        this.cityId = id;
        return this;
    }

    public PlazaGoodsDivisionRequest setType(String type){
        this.type = type;
        return this;
    }

    public PlazaGoodsDivisionRequest setSize(int size){
        this.size = size;
        return this;
    }

}

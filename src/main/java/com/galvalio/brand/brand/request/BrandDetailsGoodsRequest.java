/*
 * Requests a page of a brand's goods list (品牌详情商品列表). The caller supplies the brand ID, offset and
 * limit. setParams adds PlazaManager's current city, and the reply is parsed into
 * BrandDetailsGoodsModel.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.BrandDetailsGoodsModel;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 品牌详情-商品列表请求
 *
 */
public class BrandDetailsGoodsRequest extends ApiRequest<BrandDetailsGoodsModel>{
    private String brandId; 
    /**
     * Offset and limit are held as strings converted by their setters. They remain null if the
     * setters are never called.
     */
    private String offset;
    private String limit;
    
    /**
     * Passes the raw callback to setResponseCallback, which uses super.setDataCallback and so
     * avoids calling back into this method.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResponseCallback(dataCallback);
    }

    public BrandDetailsGoodsRequest(){
        setMethod(0);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    @Override
    protected String getUrl() {
        // This is the only request here on a v2 path.
        return getServerApiUrl() + "/brand/v2/flashbuy/brandGoods";
    }
    
    @Override
    protected Class<BrandDetailsGoodsModel> getResponseClass() {
        return BrandDetailsGoodsModel.class;
    }

    public BrandDetailsGoodsRequest setResponseCallback(DataCallback<BrandDetailsGoodsModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    public BrandDetailsGoodsRequest setBrandId(String brandId){  //品牌ID
        this.brandId = brandId;
        return this;
    }
    
    public BrandDetailsGoodsRequest setOffset(int offset){  //页码偏移量
        // For example, setOffset(10) stores "10", and the limit setter converts the same way.
        this.offset = String.valueOf(offset);
        return this;
    }
    
    public BrandDetailsGoodsRequest setLimit(int limit){  //每页拉取的数量
        this.limit = String.valueOf(limit);
        return this;
    }
    
    @Override
    protected void setParams(Params params) {
       super.setParams(params);
       checkNullAndSet(params, "brandId", brandId);
       // The city is read from PlazaManager when parameters are built.
       checkNullAndSet(params, "cityId", PlazaManager.getInstance().getCurrentCityId());
       checkNullAndSet(params, "offset", offset);
       checkNullAndSet(params, "limit", limit);
    }
    
}

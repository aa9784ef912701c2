/*
 * Fetches a food master's blog topics from the person endpoint. setParams always sends type blog
 * plus the masterId given to setMasterId, and the reply is parsed as FoodMapBlogResponseModel.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.FoodMapBlogResponseModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 美食家-更多主题
 */
public class FoodMapBlogRequest extends ApiRequest<FoodMapBlogResponseModel> {

    private String masterId;

    public FoodMapBlogRequest() {
        setMethod(0);
    }

    /**
     * Returns a fixed 0 instead of ApiVersionProvider.getVersion().
     */
    @Override
    public int getServerAPIVersion() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cate/person";
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        
        checkNullAndSet(params, "type", "blog");
        // masterId stays null unless setMasterId was called.
        checkNullAndSet(params, "masterId", masterId);
    }
    
    @Override
    protected Class<FoodMapBlogResponseModel> getResponseClass() {
    
        return FoodMapBlogResponseModel.class;
    }
    
    public FoodMapBlogRequest setMasterId(String masterId)
    {
        this.masterId = masterId;
        return this;
    }

}

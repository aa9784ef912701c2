/*
 * Paged request for the cate/news endpoint in the story category, parsed into
 * BrandStoryResponseModel. Callers chain setFrom, setSize and withDataCallback before sending, and
 * setParams then sends the city id, the fixed category and the from and size values after the base
 * parameters.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.BrandStoryResponseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class BrandStoryRequestBuilder extends ApiRequest<BrandStoryResponseModel> {

    private static String cityIdKey = "cityId";

    private static String categoryKey = "category";

    /**
     * Paging offset and page size; both stay 0 until the setters are called, and those zeros are
     * then what setParams hands to checkNullAndSet.
     */
    private int from;
    private int size;

    /**
     * Routes the raw callback through withDataCallback, which calls the superclass setter
     * directly; if withDataCallback called this override instead, the two would call each other
     * without end.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback){
        return withDataCallback(dataCallback);
    }

    public BrandStoryRequestBuilder(){
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/mall/v1/cate/news";
    }

    @Override
    protected Class<BrandStoryResponseModel> getResponseClass() {
        return BrandStoryResponseModel.class;
    }


    public BrandStoryRequestBuilder withDataCallback(DataCallback<BrandStoryResponseModel> callback){
        super.setDataCallback(callback);
        return this;
    }

    public BrandStoryRequestBuilder setFrom(int mFrom){

        this.from = mFrom;
        return this;
    }

    public BrandStoryRequestBuilder setSize(int mSize){
        this.size = mSize;
        return this;
    }
    @Override
    protected void setParams(GsonRequestBuilder.Params params){
        super.setParams(params);

        checkNullAndSet(params,cityIdKey,getCityId());
        checkNullAndSet(params,categoryKey,"story");
        checkNullAndSet(params,"from",from);
        checkNullAndSet(params,"size",size);
    }
}

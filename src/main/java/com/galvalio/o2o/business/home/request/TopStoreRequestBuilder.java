/*
 * Requests the cate/ranking endpoint with type store and parses replies into
 * TopStoreResponseModel. Callers chain setSize and withDataCallback before sending; setParams adds
 * the type and the size under the key s to the base parameters.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.TopStoreResponseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class TopStoreRequestBuilder extends ApiRequest<TopStoreResponseModel> {

    private int from;

    private int size;

    /**
     * Forwards the raw callback to withDataCallback, which reaches the superclass setter directly;
     * routing it back through this override would loop without end.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback){
        return withDataCallback(dataCallback);
    }

    public TopStoreRequestBuilder(){
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/mall/v1/cate/ranking";
    }

    @Override
    protected Class<TopStoreResponseModel> getResponseClass() {
        return TopStoreResponseModel.class;
    }


    public TopStoreRequestBuilder withDataCallback( DataCallback<TopStoreResponseModel> callback){
        super.setDataCallback(callback);
        return this;
    }

    public TopStoreRequestBuilder setFrom(int mFrom){

        this.from = mFrom;
        return this;
    }

    public TopStoreRequestBuilder setSize(int mSize){
        this.size = mSize;
        return this;
    }
    @Override
    protected void setParams(GsonRequestBuilder.Params params){
        super.setParams(params);
        checkNullAndSet(params,"type","store");
        // The key is s, not size; with no setSize call, 0 is sent.
        checkNullAndSet(params,"s",size);
    }
}

/*
 * Requests the cate/ranking endpoint with type talent and parses replies into
 * TopMasterResponseModel. Callers chain setSize and withDataCallback; setParams sends the type and
 * the size under the key s after the base parameters.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.TopMasterResponseModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class TopMasterRequestBuilder extends ApiRequest<TopMasterResponseModel> {

    private int from;
    private int size;

    /**
     * Accepts a raw callback and forwards it to withDataCallback, which stores it through the
     * superclass setter; withDataCallback must keep calling super.setDataCallback, or the two
     * methods would call each other forever.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback){
        return withDataCallback(dataCallback);
    }

    public TopMasterRequestBuilder(){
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
    protected Class<TopMasterResponseModel> getResponseClass() {
        return TopMasterResponseModel.class;
    }


    public TopMasterRequestBuilder withDataCallback( DataCallback<TopMasterResponseModel> callback){
        super.setDataCallback(callback);
        return this;
    }

    public TopMasterRequestBuilder setFrom(int mFrom){

        this.from = mFrom;
        return this;
    }

    public TopMasterRequestBuilder setSize(int mSize){
        this.size = mSize;
        return this;
    }
    @Override
    protected void setParams(GsonRequestBuilder.Params params){
        super.setParams(params);

        checkNullAndSet(params,"type","talent");
        // size is sent under the key s and is 0 if setSize was never called.
        checkNullAndSet(params,"s",size);
    }
}

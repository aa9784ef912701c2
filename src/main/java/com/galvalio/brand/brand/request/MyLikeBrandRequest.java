/*
 * Requests a page of the user's liked brands by offset and limit. The city comes from the base
 * class and the user ID from the account manager, and the reply is parsed into MyLikeBrandModel.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.MyLikeBrandModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class MyLikeBrandRequest extends ApiRequest<MyLikeBrandModel>{
    /**
     * Both are ints that default to 0, so an unset limit sends 0.
     */
    private int offset;
    private int limit;

    /**
     * Forwards to the typed setter, which calls super.setDataCallback, avoiding recursion into
     * this method.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResponseCallback(dataCallback);
    }

    public MyLikeBrandRequest(){
        setMethod(0);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/mylike/brands";
    }
    
    @Override
    protected Class<MyLikeBrandModel> getResponseClass() {
        return MyLikeBrandModel.class;
    }

    public MyLikeBrandRequest setResponseCallback(DataCallback<MyLikeBrandModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
    
    @Override
    protected void setParams(Params params) {
       super.setParams(params);
        // The city uses the base getCityId(), like the product list, while the store and subject
        // lists send no city.
        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "offset", this.offset);
        checkNullAndSet(params, "limit", this.limit);
    }

    public MyLikeBrandRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }
    
    public MyLikeBrandRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }
}

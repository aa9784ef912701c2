/*
 * Requests a page of the user's liked goods by offset and limit. The request also sends the user
 * ID and the base class's city, and the reply is parsed into MyLikeProductModel.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.MyLikeProductModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class MyLikeProductRequest extends ApiRequest<MyLikeProductModel>{
    
    /**
     * Paging ints start at 0 and are sent as they stand if never set.
     */
    private int offset;
    private int limit;
    
    /**
     * Hands the untyped callback to setResponseCallback, which reaches the base class through
     * super.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResponseCallback(dataCallback);
    }

    public MyLikeProductRequest(){
        setMethod(0);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/mylike/goods";
    }
    
    @Override
    protected Class<MyLikeProductModel> getResponseClass() {
        return MyLikeProductModel.class;
    }

    public MyLikeProductRequest setResponseCallback(DataCallback<MyLikeProductModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
    
    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // The user ID is read from the account manager at build time, so each send uses the
        // current login.
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "offset", this.offset);
        checkNullAndSet(params, "limit", this.limit);
        checkNullAndSet(params, "cityId", getCityId());
    }

    public MyLikeProductRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }
    
    public MyLikeProductRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

}

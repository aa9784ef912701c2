/*
 * Requests a page of the user's liked topics by offset and limit, with the current user ID. The
 * reply is parsed into MyLikeSubjectModel.
 */
package com.galvalio.brand.brand.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.brand.brand.model.MyLikeSubjectModel;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class MyLikeSubjectRequest extends ApiRequest<MyLikeSubjectModel>{
    /**
     * These ints default to 0, which is sent if the setters are skipped.
     */
    private int offset;
    private int limit;

    /**
     * Passes the callback to setResponseCallback, which calls super directly to avoid recursing
     * back here.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback dataCallback) {
        return setResponseCallback(dataCallback);
    }
    public MyLikeSubjectRequest(){
        setMethod(0);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/brand/v1/specialTopic/myLikeTopics";
    }
    
    @Override
    protected Class<MyLikeSubjectModel> getResponseClass() {
        return MyLikeSubjectModel.class;
    }

    public MyLikeSubjectRequest setResponseCallback(DataCallback<MyLikeSubjectModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }
    
    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        // Unlike the brand and goods lists, this request sends no city.
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "offset", this.offset);
        checkNullAndSet(params, "limit", this.limit);
    }

    public MyLikeSubjectRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }
    
    public MyLikeSubjectRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

}

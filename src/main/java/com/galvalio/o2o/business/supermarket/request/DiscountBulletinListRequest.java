/*
 * Describes a request for a store's fresh food discount announcements at a fixed URL, sent with
 * method code 0. Setters return this for chaining, and storeId, offset and limit are all sent as
 * parameters.
 */
package com.galvalio.o2o.business.supermarket.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.supermarket.model.DiscountBulletinListResultModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @description 生鲜折扣公告列表请求
 */
public class DiscountBulletinListRequest extends ApiRequest<DiscountBulletinListResultModel> {

    private String storeId;
    private int offset;
    private int limit;
    
    /** {inheritDoc} */ 
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        // Routes the untyped parent setter through the typed setCallback, so both paths register
        // the callback and return this request.
        return setCallback(callback);
    }
    
    public DiscountBulletinListRequest() {
        super();
        setMethod(0);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/activity/v1/supermarket/announcement";
    }

    @Override
    protected Class<DiscountBulletinListResultModel> getResponseClass() {
        return DiscountBulletinListResultModel.class;
    }

    public DiscountBulletinListRequest setCallback(DataCallback<DiscountBulletinListResultModel> callback) {
        // Must call the parent's setDataCallback directly: calling this.setDataCallback here would
        // bounce back into the override above and recurse until the stack overflows.
        super.setDataCallback(callback);
        return this;
    }
    
    public DiscountBulletinListRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }
    
    public DiscountBulletinListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }
    
    public DiscountBulletinListRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }
    
    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        
        checkNullAndSet(params, "storeId", storeId);
        // offset and limit are ints, so they are 0 when their setters are never called.
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
    }
}

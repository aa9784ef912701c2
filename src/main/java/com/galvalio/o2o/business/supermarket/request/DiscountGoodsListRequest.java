/*
 * Describes a request for fresh food discount activities, sent with method code 0. The endpoint is
 * chosen by a path segment placed in the URL, and paging uses offset and limit parameters. The
 * callback setters delegate the same way as in the other supermarket requests.
 */
package com.galvalio.o2o.business.supermarket.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.supermarket.model.DiscountGoodsListResultModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @description 生鲜折扣活动列表请求
 */
public class DiscountGoodsListRequest extends ApiRequest<DiscountGoodsListResultModel> {

    private String pathSegment;
    private int offset;
    private int limit;
    
    /** {inheritDoc} */ 
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }
    
    public DiscountGoodsListRequest() {
        super();
        setMethod(0);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // For pathSegment "list" the URL ends in /activity/v2/supermarket/list?, with the question
        // mark kept; an unset segment gives the literal text null.
        return getServerApiUrl()+ String.format("/activity/v2/supermarket/%s?",pathSegment);
    }

    @Override
    protected Class<DiscountGoodsListResultModel> getResponseClass() {
        return DiscountGoodsListResultModel.class;
    }

    public DiscountGoodsListRequest setCallback(DataCallback<DiscountGoodsListResultModel> callback) {
        // Calls the parent's setDataCallback directly, because the override above calls back into
        // this method.
        super.setDataCallback(callback);
        return this;
    }
    
    public DiscountGoodsListRequest setPathSegment(String pathSegment) {
        this.pathSegment = pathSegment;
        return this;
    }
    
    public DiscountGoodsListRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }
    
    public DiscountGoodsListRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }
    
    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        
        // pathSegment appears only in the URL and is never added as a parameter.
        checkNullAndSet(params, "offset", offset);
        checkNullAndSet(params, "limit", limit);
    }
}

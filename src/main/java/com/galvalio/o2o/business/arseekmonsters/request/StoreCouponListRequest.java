/*
 * Requests one page of a store's coupon list, "storeCouponList", from the shared AR endpoint and
 * parses it into ARSMStoreCouponListData. The caller sets the store id, offset and limit as
 * strings through chained setters, then a callback, and the request is sent with method code 0.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMStoreCouponListData;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class StoreCouponListRequest extends ArBaseRequest<ARSMStoreCouponListData> {

    private String storeId;
    private String limit;
    private String offset;

    /**
     * Routes the parent's data-callback setter to the typed setCallback, which calls
     * super.setDataCallback.
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    /**
     * Taken as given text. Unlike ImageRetrieveRequest, nothing is multiplied here.
     */
    public StoreCouponListRequest setOffset(String offset) {
        this.offset = offset;
        return this;
    }

    public StoreCouponListRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public StoreCouponListRequest setLimit(String limit) {
        this.limit = limit;
        return this;
    }

    public StoreCouponListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/ar";
    }

    @Override
    protected Class<ARSMStoreCouponListData> getResponseClass() {
        return ARSMStoreCouponListData.class;
    }

    public StoreCouponListRequest setCallback(DataCallback<ARSMStoreCouponListData> callback) {
        super.setDataCallback(callback);
        return this;
    }

    /**
     * The parameters go through params.put directly, not checkNullAndSet. Any field whose setter
     * was never called is passed as null.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("action", "storeCouponList");
        // The key is camel-case storeId, where the other AR calls use snake_case keys such as
        // coupon_id.
        params.put("storeId",storeId);
        params.put("offset", offset);
        params.put("limit", limit);
    }
}

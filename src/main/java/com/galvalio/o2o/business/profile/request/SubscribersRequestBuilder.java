/*
 * Requests a page of brand subscribers into SubscribersModel, sending limit, offset and userId as
 * parameters on a fixed path.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.profile.model.SubscribersModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 
 * @功能 获取订阅者请求
 */
public class SubscribersRequestBuilder extends ApiRequest<SubscribersModel> {

    /**
     * Defaults send limit 20 and offset 0; setOffset(40).setLimit(20) sends offset 40 with limit
     * 20.
     */
    private int limit = 20;
    private int offset = 0;
    /**
     * Not filled from the account; the parameter carries only what setUserId gave.
     */
    private String userId = "";

    public SubscribersRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + String.format("/ffan/v1/brandSubscribers", WandaAccountManager.getInstance().getUserId());
    }

    @Override
    protected Class<SubscribersModel> getResponseClass() {
        return SubscribersModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Base parameters come first, then the three paging fields.
        super.setParams(params);

        params.put("limit", limit);
        params.put("offset", offset);
        params.put("userId", userId);
    }
    /**
     * Setters return this so paging values chain after construction.
     */
    public SubscribersRequestBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public SubscribersRequestBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public SubscribersRequestBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

}

/*
 * Posts a batch follow request for the logged-in user to the multi-follow endpoint and parses
 * ClickMultiFollowResultModel. The targets travel as a single targetUserId string. It is set
 * through the chained setter and sent unchanged next to the current user's puid from
 * getPlatformUserId.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.ClickMultiFollowResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 批量关注用户接口
 */

public class ClickMultiFollowRequest extends ApiRequest<ClickMultiFollowResultModel> {

    public ClickMultiFollowRequest() {
        this.setMethod(1);
    }

    public ClickMultiFollowRequest setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/user/multi/follow";
    }

    @Override
    protected Class<ClickMultiFollowResultModel> getResponseClass() {
        return ClickMultiFollowResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "targetUserId", targetUserId);
    }

    /**
     * Defaults to an empty string, so an unset target is sent as empty rather than null.
     */
    private String targetUserId = "";
}

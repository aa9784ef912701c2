/*
 * Sends a follow or unfollow action from the logged-in user toward a target user, using method
 * code 1, and reads the reply as ClickFollowResultModel. Callers chain setTargetUserId and
 * setFollowStatus, then build. setParams adds the current user's puid from getPlatformUserId
 * alongside both values.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.ClickFollowResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 关注/取消关注用户接口
 */

public class ClickFollowRequest extends ApiRequest<ClickFollowResultModel> {

    public ClickFollowRequest() {
        this.setMethod(1);
    }

    public ClickFollowRequest setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
        return this;
    }

    public ClickFollowRequest setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/attention";
    }

    @Override
    protected Class<ClickFollowResultModel> getResponseClass() {
        return ClickFollowResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "puid", getPlatformUserId());
        checkNullAndSet(params, "targetUserId", targetUserId);
        checkNullAndSet(params, "followStatus", followStatus);
    }

    private String targetUserId = "";

    /**
     * followStatus is a caller-chosen string forwarded unchanged. Both it and targetUserId default
     * to empty strings rather than null.
     */
    private String followStatus = "";
}

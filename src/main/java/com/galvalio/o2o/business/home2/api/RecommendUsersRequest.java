/*
 * Fetches users suggested for following and parses them into a RecommendUserListDataModel. The
 * class has no fields. Every value is read at build time from a global source: the logged-in
 * account id, the current city from ApiRequest and the device id.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.RecommendUserListDataModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * @desc 推荐关注用户
 */
public class RecommendUsersRequest extends ApiRequest<RecommendUserListDataModel> {
    public RecommendUsersRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/feed/user/interest";
    }

    @Override
    protected Class<RecommendUserListDataModel> getResponseClass() {
        return RecommendUserListDataModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "hostPuid", WandaAccountManager.getInstance().getPlatformUserId());
        checkNullAndSet(params, "cityId", getCityId());
        // The device id lookup receives the context held by AppContextHolder, so that holder must
        // be set up before any of these requests is built.
        checkNullAndSet(params, "deviceId", DeviceIdProvider.getDeviceId(AppContextHolder.getContext()));
    }
}

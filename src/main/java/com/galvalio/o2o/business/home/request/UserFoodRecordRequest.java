/*
 * Fetches the current account's food record from cate user v1 into MyFoodRecordModel, adding only
 * the account user id to the base parameters.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home.model.MyFoodRecordModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 美食家信息
 */
public class UserFoodRecordRequest extends ApiRequest<MyFoodRecordModel> {
    private static String userIdKey = "uid";

    {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/cate/user";
    }

    @Override
    protected Class<MyFoodRecordModel> getResponseClass() {
        return MyFoodRecordModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The user id is read from WandaAccountManager each time parameters are built and is never
        // stored on the request.
        checkNullAndSet(params, userIdKey, WandaAccountManager.getInstance().getUserId());
    }
}

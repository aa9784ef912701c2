/*
 * Builds the API request for the free trial dish list, read into FreeTrialListResponseModel. The
 * city id is always sent, and the account fields are sent only for a logged-in user.
 */
package com.galvalio.o2o.business.shopping.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.model.FreeTrialListResponseModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class AllFreeTrialRequestBuilder extends ApiRequest<FreeTrialListResponseModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getApiBaseUrl() + "/finefood/v1/signDishes";
    }

    @Override
    protected Class<FreeTrialListResponseModel> getResponseClass() {
        return FreeTrialListResponseModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "cityId", getCityId());
        // Login is checked on every build. uid, puid and the phone number from WandaAccountManager
        // go out only while a user is signed in, so a signed-out request carries just the base
        // parameters and cityId.
        if (WandaAccountManager.getInstance().isLogin()) {
            checkNullAndSet(params, "uid", getUid());
            checkNullAndSet(params, "puid", getPlatformUserId());
            checkNullAndSet(params, "mobile", WandaAccountManager.getInstance().getUserPhone());
        }
    }
}

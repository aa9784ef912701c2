/*
 * Builds the request that asks the server whether the signed-in user's account can be claimed. It
 * targets the consolidateContent path on the HTTPS API base URL and names AccountConsolidateModel
 * as the class the response is read into.
 */
package com.galvalio.o2o.common.account.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.common.account.model.AccountConsolidateModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 校验可否认领
 * 
 *
 */
public class AccountConsolidateRequestBuilder extends ApiRequest<AccountConsolidateModel> {

    // 用户手机号
    private static final String MOBILE_NUMER = "mobile";

    private static final String UID = "uid";

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
    	return getHttpsServerApiUrl() + "/ffan/v1/member/consolidateContent";
    }

    @Override
    protected Class<AccountConsolidateModel> getResponseClass() {
        return AccountConsolidateModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // Base params are added first, then the phone number from the account manager and the uid,
        // each through checkNullAndSet.
        super.setParams(params);
        checkNullAndSet(params, MOBILE_NUMER, WandaAccountManager.getInstance().getUserPhone());
        checkNullAndSet(params, UID, getUid());
    }

}

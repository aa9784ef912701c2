/*
 * Builds the request that creates a food order for a trial application, read into
 * CreateFoodOrderResponseModel. The caller sets the application id with setApplyId, and it is sent
 * as trial_apply_id. The user id is added only while an account is logged in.
 */
package com.galvalio.o2o.business.shopping.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.shopping.model.CreateFoodOrderResponseModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CreateFoodOrderRequestBuilder extends ApiRequest<CreateFoodOrderResponseModel> {
    
    private String applyId;

    public CreateFoodOrderRequestBuilder() {
        super();
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getApiBaseUrl() + "/finefood/v1/createFoodOrder";
    }

    @Override
    protected Class<CreateFoodOrderResponseModel> getResponseClass() {
        return CreateFoodOrderResponseModel.class;
    }

    public CreateFoodOrderRequestBuilder setApplyId(String id) {
        applyId = id;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "trial_apply_id", applyId);
        // Login is checked on every build, so a request built while signed out carries only the
        // base parameters and trial_apply_id.
        if (WandaAccountManager.getInstance().isLogin()) {
            checkNullAndSet(params, "uid", getUid());
        }
    }
}

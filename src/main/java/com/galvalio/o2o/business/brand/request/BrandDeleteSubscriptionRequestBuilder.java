package com.galvalio.o2o.business.brand.request;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.config.api.AppConfig;
import com.galvalio.network.request.base.BaseRequestBuilder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Removes one subscription of the current user; only success or failure comes back.
 */
public class BrandDeleteSubscriptionRequestBuilder extends BaseRequestBuilder<BaseErrorModel> {

    private String subscriptionId;

    public BrandDeleteSubscriptionRequestBuilder() {
        setMethod(1);
    }

    @Override
    public int getServerType() {
        return AppConfig.getServerType();
    }

    @Override
    protected String getUrl() {
        return getBaseUrl() + "/ffan/v1/brandUnsubscriber";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    @Override
    protected void setupParams(GsonRequestBuilder.Params params) {
        super.setupParams(params);
        addParam(params, "subscriptionId", subscriptionId);
        addParam(params, "userId", GalvalioAccountManager.getInstance().getUserId());
    }
}

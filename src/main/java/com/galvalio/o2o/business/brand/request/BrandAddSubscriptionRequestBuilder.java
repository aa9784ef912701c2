package com.galvalio.o2o.business.brand.request;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.config.api.AppConfig;
import com.galvalio.network.request.base.BaseRequestBuilder;
import com.galvalio.o2o.business.brand.model.BrandAddSubScriptRemoteModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Subscribes the current user to one object (a brand is type "1").
 */
public class BrandAddSubscriptionRequestBuilder extends BaseRequestBuilder<BrandAddSubScriptRemoteModel> {

    private String brandId;
    private String type;

    public BrandAddSubscriptionRequestBuilder() {
        setMethod(1);
    }

    @Override
    public int getServerType() {
        return AppConfig.getServerType();
    }

    @Override
    protected String getUrl() {
        return getBaseUrl() + "/ffan/v1/brandSubscriber";
    }

    @Override
    protected Class<BrandAddSubScriptRemoteModel> getResponseClass() {
        return BrandAddSubScriptRemoteModel.class;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void setupParams(GsonRequestBuilder.Params params) {
        super.setupParams(params);
        addParam(params, "subscriptionObjectId", brandId);
        addParam(params, "subscriptionObjectType", type);
        // The user id is read when the request is sent.
        addParam(params, "userId", GalvalioAccountManager.getInstance().getUserId());
    }
}

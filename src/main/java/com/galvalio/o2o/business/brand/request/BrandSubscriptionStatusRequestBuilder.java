package com.galvalio.o2o.business.brand.request;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.config.api.AppConfig;
import com.galvalio.network.request.base.BaseRequestBuilder;
import com.galvalio.o2o.business.brand.model.BrandSubScriptStatusRemoteModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Looks up the current user's subscription to one object, identified by id and type.
 */
public class BrandSubscriptionStatusRequestBuilder extends BaseRequestBuilder<BrandSubScriptStatusRemoteModel> {

    private String brandId;
    private String type;

    public BrandSubscriptionStatusRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerType() {
        return AppConfig.getServerType();
    }

    @Override
    protected String getUrl() {
        return getBaseUrl() + "/ffan/v1/brandSubscribers";
    }

    @Override
    protected Class<BrandSubScriptStatusRemoteModel> getResponseClass() {
        return BrandSubScriptStatusRemoteModel.class;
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
        addParam(params, "userId", GalvalioAccountManager.getInstance().getUserId());
    }
}

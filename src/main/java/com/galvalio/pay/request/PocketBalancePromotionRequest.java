package com.galvalio.pay.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.model.PocketBalancePromotionSearchModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Loads the pocket money promotion shown on the pocket money pages.
 */
public class PocketBalancePromotionRequest extends SimpleApiRequest<PocketBalancePromotionSearchModel> {

    public PocketBalancePromotionRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v1/balance/promotion";
    }

    @Override
    protected Class<PocketBalancePromotionSearchModel> getResponseClass() {
        return PocketBalancePromotionSearchModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", getUid());
    }
}

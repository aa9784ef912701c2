/*
 * Submits a completed card set for an activity's prize, using method code 1. It sends actId from
 * setActId and the user id read from the account manager singleton when params are built. An actId
 * that was never set is passed to checkNullAndSet as null.
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sales.model.ShakeCollectPrizeModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 提交完整的卡的接口
 * 
 */
public class ShakeCollectPrizeRequest extends ApiRequest<ShakeCollectPrizeModel> {

    public ShakeCollectPrizeRequest() {
        setMethod(1);
    }

    private String actId;

    public void setActId(String actId) {
        this.actId = actId;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "actId", actId);
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/shake/v2/collect/receive";
    }

    @Override
    protected Class<ShakeCollectPrizeModel> getResponseClass() {
        return ShakeCollectPrizeModel.class;
    }

}

/*
 * Requests the card-collection detail for one activity, using method code 0. The activity id comes
 * from setActId, and the user id comes from the account manager singleton when params are built.
 * setActId must be called before the request is sent for actId to hold a value; otherwise null is
 * handed to checkNullAndSet.
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sales.model.ShakeCollectDetailDataModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 集卡详情接口
 * 
 */
public class ShakeCollectDetailRequest extends ApiRequest<ShakeCollectDetailDataModel> {

    public ShakeCollectDetailRequest() {
        setMethod(0);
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
        return getServerApiUrl() + "/shake/v2/collect/piece";
    }

    @Override
    protected Class<ShakeCollectDetailDataModel> getResponseClass() {
        return ShakeCollectDetailDataModel.class;
    }

}

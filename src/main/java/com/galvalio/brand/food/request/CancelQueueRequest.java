/*
 * Cancels a queue order on the queue service and parses the reply as BaseErrorModel. setOrderId
 * supplies the only value the caller sets. setParams pairs it with the signed-in user's id from
 * the account manager and the current city id from the plaza manager, both read when the
 * parameters are built.
 */
package com.galvalio.brand.food.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CancelQueueRequest extends ApiRequest<BaseErrorModel> {

    public CancelQueueRequest() {
        setMethod(1);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/wdqueue/v1/iqueue/cancel";
    }

    @Override
    protected Class<BaseErrorModel> getResponseClass() {
        return BaseErrorModel.class;
    }

    public CancelQueueRequest withDataCallback(DataCallback<BaseErrorModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

 
    private String orderId;

    public CancelQueueRequest setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // These keys are lower-case (uid, orderid, cityid) and go straight to params.put instead
        // of checkNullAndSet, so a null value is passed to put as it is.
        params.put("uid", WandaAccountManager.getInstance().getUserId());
        params.put("orderid", orderId);
        params.put("cityid", PlazaManager.getInstance().getCurrentCityId());
    }
}

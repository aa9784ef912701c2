/*
 * Requests coupon data for the signed-in user, identified by the user id from WandaAccountManager,
 * and parses the reply into CouponShowModel.
 */
package com.galvalio.o2o.business.classic.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.classic.model.CouponShowModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CouponRequest extends ApiRequest<CouponShowModel> {
    public CouponRequest() {
        setMethod(0);
        setIsNeedToastError(false);
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // super.setParams is not called, so uid is the only parameter this override adds; the user
        // id is read again each time parameters are built.
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/coupon3";
    }

    @Override
    public CouponRequest setDataCallback(DataCallback<CouponShowModel> callback){
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected Class<CouponShowModel> getResponseClass() {
        return CouponShowModel.class;
    }


}

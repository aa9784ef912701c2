/*
 * Fetches the wallet home data for the current user using method code 0, with uid as its only
 * added parameter. The reply becomes PocketInfoModel. PocketMoneyFlowHelper.loadPocketInfo builds
 * and runs it in one chained call, which relies on setDataCallback returning this type.
 */
package com.galvalio.pay.sub.pocketmoney.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.pocketmoney.model.PocketInfoModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 *  钱包余额查询,绿卡交易状态查询
 */
public class PocketInfoRequest extends SimpleApiRequest<PocketInfoModel> {

    public PocketInfoRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/ocard-xapi/v2/balance/home";
    }

    @Override
    protected Class<PocketInfoModel> getResponseClass() {
        return PocketInfoModel.class;
    }

    @Override
    public PocketInfoRequest setDataCallback(DataCallback<PocketInfoModel> dataCallback) {
        super.setDataCallback(dataCallback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // uid comes from getUid(), so no setter needs to be called before building.
        checkNullAndSet(params,"uid",getUid());
    }
}

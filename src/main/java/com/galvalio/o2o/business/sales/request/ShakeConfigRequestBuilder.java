/*
 * Requests the shake configuration, using method code 0 and the plain base address. The base class
 * adds its params first. On top of them go the base-class city id and the user id from the account
 * manager singleton, both read when params are built.
 */
package com.galvalio.o2o.business.sales.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.sales.model.ShakeConfigDataModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 获取摇一摇配置的接口
 * 
 */
public class ShakeConfigRequestBuilder extends ApiRequest<ShakeConfigDataModel> {

    public ShakeConfigRequestBuilder() {
        setMethod(0);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "cityId", getCityId());
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/shake/v2/config/shake";
    }

    @Override
    protected Class<ShakeConfigDataModel> getResponseClass() {
        return ShakeConfigDataModel.class;
    }
}

/*
 * Asks the shared /ffan/v1/ar endpoint for a dual-egg gacha result, chosen by the action
 * parameter, and parses it as ARSMPrizeDataModel. It carries no fields of its own beyond the
 * common parameters.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPrizeDataModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 双蛋扭蛋请求
 */
public class DualEggGachaRequest extends ArBaseRequest<ARSMPrizeDataModel> {

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    public DualEggGachaRequest(){

        this.setMethod(0);
    }


    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "action", "gachaDualEgg");
    }

    public DualEggGachaRequest setCallback(DataCallback<ARSMPrizeDataModel> callback){
        super.setDataCallback(callback);
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl()  { return getServerApiUrl()+"/ffan/v1/ar";
    }

    @Override
    protected Class<ARSMPrizeDataModel> getResponseClass() {
        return ARSMPrizeDataModel.class;
    }

}

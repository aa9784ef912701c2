/*
 * Fetches the plaza setting config for the AR feature from the xadmin AR endpoint and parses it
 * into ARSMGlobalConfigData. The caller may set a plaza id before the request is sent with method
 * code 0.
 */
package com.galvalio.o2o.business.arseekmonsters.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMGlobalConfigData;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * AR全局配置项
 */

public class PlazaSettingConfigRequest extends ArBaseRequest<ARSMGlobalConfigData> {

    /**
     * A primitive that defaults to 0, so plaza_id is always given a value. Without a setPlazaId
     * call, 0 is sent.
     */
    private int plazaId = 0;

    public PlazaSettingConfigRequest(){
        setMethod(0);
    }
    public void setPlazaId(int plazaId){
        this.plazaId = plazaId;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/xadmin/v1/ar";
    }

    @Override
    protected Class<ARSMGlobalConfigData> getResponseClass() {
        return ARSMGlobalConfigData.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params,"action","getPlazaSettingConfig");
        checkNullAndSet(params,"plaza_id",plazaId);
    }
}

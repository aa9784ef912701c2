/*
 * Builds a request for the user's smart life navigation list, parsed into SmartLifeNavModel, from
 * its own nav path. setParams adds the current city and the action userNavList after the parent's
 * parameters; the builder takes no caller input.
 */
package com.galvalio.o2o.business.smartlife.network;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.smartlife.model.SmartLifeNavModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class SmartLifeNavRequestBuilder extends ApiRequest<SmartLifeNavModel> {

    public SmartLifeNavRequestBuilder() {
        super();
        setMethod(0);
    }

    @Override
    protected Class<SmartLifeNavModel> getResponseClass() {
        return SmartLifeNavModel.class;
    }

    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() + "/ffan/v1/smartLife/nav";
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // The city comes from PlazaManager at the time setParams runs.
        params.put("cityId", PlazaManager.getInstance().getCurrentCityId());
        params.put("action", "userNavList");
    }
}

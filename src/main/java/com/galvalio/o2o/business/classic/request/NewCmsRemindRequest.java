/*
 * Requests the smart life article endpoint with action "remind" for the current city and parses
 * the reply into NewCmsRemindModel.
 */
package com.galvalio.o2o.business.classic.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.classic.model.NewCmsRemindModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class NewCmsRemindRequest extends ApiRequest<NewCmsRemindModel> {

    public NewCmsRemindRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // Takes its base URL from ApiVersionProvider.getApiBaseUrl() instead of the
        // getServerApiUrl() that the sibling requests use.
        return ApiVersionProvider.getApiBaseUrl() + "/ffan/v1/smartLife/article";
    }

    @Override
    protected Class<NewCmsRemindModel> getResponseClass() {
        return NewCmsRemindModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("action", "remind");
        // The city is read from PlazaManager each time parameters are built and is not stored on
        // the request.
        params.put("cityId", PlazaManager.getInstance().getCurrentCityId());
    }

}

/*
 * Request for the full decoration list, parsed into DecorateAllModel. The camera page sends it and
 * caches the result statically.
 */
package com.galvalio.o2o.business.laboratory.leadingrole.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.laboratory.leadingrole.model.DecorateAllModel;
import com.galvalio.o2o.business.laboratory.voiceaide.request.AccountRequest;

public class DecorateAllRequest extends AccountRequest<DecorateAllModel> {

    public DecorateAllRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        // The API version comes from the shared ApiVersionProvider rather than a fixed value.
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The endpoint path is appended to the server API base that AccountRequest provides.
        return getServerApiUrl() + "/innovation/v1/decorate/all";
    }

    @Override
    protected Class<DecorateAllModel> getResponseClass() {
        return DecorateAllModel.class;
    }
}

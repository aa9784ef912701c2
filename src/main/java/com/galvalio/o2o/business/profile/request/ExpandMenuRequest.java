/*
 * Fetches the member's expandable menu into ExpandMenuModel. It relies on ApiRequest for the
 * method, parameters and callback, and overrides only the version, URL and response class.
 */
package com.galvalio.o2o.business.profile.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.profile.model.ExpandMenuModel;

public class ExpandMenuRequest extends ApiRequest<ExpandMenuModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/member/expandMenu";
    }

    @Override
    protected Class<ExpandMenuModel> getResponseClass() {
        return ExpandMenuModel.class;
    }
}

/*
 * Loads the city's home category tabs into HomeTabModel. When the URL is built, it picks the
 * catSeek v3 path if HomeService reports home support and v8 otherwise. Apart from the base
 * parameters, only the city id is added.
 */
package com.galvalio.o2o.business.home.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.galvalio.o2o.business.home.model.HomeTabModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class HomeCategoryFallbackRequest extends ApiRequest<HomeTabModel> {
    public HomeCategoryFallbackRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        // The check runs on every getUrl call, so a change in HomeService's answer affects the
        // next request built.
        return getServerApiUrl() + (HomeService.getHomeService().isHomeSupported() ? "/ffan/v3/city/catSeek" : "/ffan/v8/city/catSeek");
    }

    @Override
    protected Class<HomeTabModel> getResponseClass() {
        return HomeTabModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "cityId", getCityId());
    }
}

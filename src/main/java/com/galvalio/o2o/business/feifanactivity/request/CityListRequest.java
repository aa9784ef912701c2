package com.galvalio.o2o.business.feifanactivity.request;

import com.galvalio.basecore.config.api.AppConfig;
import com.galvalio.network.request.base.BaseRequestBuilder;
import com.galvalio.o2o.business.feifanactivity.model.ActivityCityListResponseModel;

/**
 * The cities that have the activity area.
 */
public class CityListRequest extends BaseRequestBuilder<ActivityCityListResponseModel> {

    public CityListRequest() {
        setMethod(0);
    }

    @Override
    public int getServerType() {
        return AppConfig.getServerType();
    }

    @Override
    protected String getUrl() {
        return getBaseUrl() + "/ffan/v1/activity/cities";
    }

    @Override
    protected Class<ActivityCityListResponseModel> getResponseClass() {
        return ActivityCityListResponseModel.class;
    }
}

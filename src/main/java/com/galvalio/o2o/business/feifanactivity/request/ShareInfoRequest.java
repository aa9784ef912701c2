package com.galvalio.o2o.business.feifanactivity.request;

import com.galvalio.basecore.config.api.AppConfig;
import com.galvalio.network.request.base.BaseRequestBuilder;
import com.galvalio.o2o.business.feifanactivity.model.ActivityShareResponseModel;

/**
 * The Double Eleven page's share: title, text, link, pictures, channel and tips.
 */
public class ShareInfoRequest extends BaseRequestBuilder<ActivityShareResponseModel> {

    public ShareInfoRequest() {
        setMethod(0);
    }

    @Override
    public int getServerType() {
        return AppConfig.getServerType();
    }

    @Override
    protected String getUrl() {
        return getBaseUrl() + "/ffan/v1/activity/shareInfo";
    }

    @Override
    protected Class<ActivityShareResponseModel> getResponseClass() {
        return ActivityShareResponseModel.class;
    }
}

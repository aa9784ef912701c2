package com.galvalio.o2o.business.fvchart.request;

import com.galvalio.o2o.business.fvchart.model.FVChatConfigModel;
import com.galvalio.basecore.config.api.AppConfig;
import com.galvalio.network.request.base.BaseRequestBuilder;

/**
 * The live list's settings: its banner, rule, preview and coin links and the share.
 */
public class FVChatConfigRequestBuilder extends BaseRequestBuilder<FVChatConfigModel> {

    public FVChatConfigRequestBuilder() {
        setMethod(0);
    }

    @Override
    public int getServerType() {
        return AppConfig.getServerType();
    }

    @Override
    protected String getUrl() {
        return getBaseUrl() + "/ffan/v1/live/config";
    }

    @Override
    protected Class<FVChatConfigModel> getResponseClass() {
        return FVChatConfigModel.class;
    }
}

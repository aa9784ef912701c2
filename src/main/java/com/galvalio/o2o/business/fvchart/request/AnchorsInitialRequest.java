package com.galvalio.o2o.business.fvchart.request;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.config.api.AppConfig;
import com.galvalio.network.request.base.BaseRequestBuilder;
import com.galvalio.o2o.business.fvchart.model.AnchorsInitialModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Opens the signed-in anchor's room; the answer holds the room and its push address.
 */
public class AnchorsInitialRequest extends BaseRequestBuilder<AnchorsInitialModel> {

    public AnchorsInitialRequest() {
        setMethod(1);
    }

    @Override
    public int getServerType() {
        return AppConfig.getServerType();
    }

    @Override
    protected String getUrl() {
        return getBaseUrl() + "/ffan/v1/live/anchors";
    }

    @Override
    protected Class<AnchorsInitialModel> getResponseClass() {
        return AnchorsInitialModel.class;
    }

    @Override
    protected void setupParams(GsonRequestBuilder.Params params) {
        super.setupParams(params);
        addParam(params, "uid", GalvalioAccountManager.getInstance().getUserId());
    }
}

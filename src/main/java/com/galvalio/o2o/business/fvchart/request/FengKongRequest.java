package com.galvalio.o2o.business.fvchart.request;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.config.api.AppConfig;
import com.galvalio.network.request.base.BaseRequestBuilder;
import com.galvalio.o2o.business.fvchart.model.GalvaLioCardFengKongModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * The risk check run each time an anchor starts a live: status 200 with the agreement link lets
 * the anchor go on, 4002 asks for a card first.
 */
public class FengKongRequest extends BaseRequestBuilder<GalvaLioCardFengKongModel> {

    private String fingerprint;

    public FengKongRequest() {
        setMethod(0);
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    @Override
    public int getServerType() {
        return AppConfig.getServerType();
    }

    @Override
    protected String getUrl() {
        return getBaseUrl() + "/ffan/v1/live/anchors/check";
    }

    @Override
    protected Class<GalvaLioCardFengKongModel> getResponseClass() {
        return GalvaLioCardFengKongModel.class;
    }

    @Override
    protected void setupParams(GsonRequestBuilder.Params params) {
        super.setupParams(params);
        addParam(params, "uid", GalvalioAccountManager.getInstance().getUserId());
        addParam(params, "fingerprint", fingerprint);
    }
}

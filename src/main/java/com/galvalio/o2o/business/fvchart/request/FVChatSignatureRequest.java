package com.galvalio.o2o.business.fvchart.request;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.config.api.AppConfig;
import com.galvalio.network.request.base.BaseRequestBuilder;
import com.galvalio.o2o.business.fvchart.model.FVChatSignatureModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * The signature that logs the user in to the rooms' chat, with the chat identifier it is for; the
 * address is the one the app's chat signature (`o2o.im.request.SignatureRequest`) asks.
 */
public class FVChatSignatureRequest extends BaseRequestBuilder<FVChatSignatureModel> {

    private String identifier;

    public FVChatSignatureRequest() {
        setMethod(0);
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public int getServerType() {
        return AppConfig.getServerType();
    }

    @Override
    protected String getUrl() {
        return getBaseUrl() + "/innovation/v1/openim/sig";
    }

    @Override
    protected Class<FVChatSignatureModel> getResponseClass() {
        return FVChatSignatureModel.class;
    }

    @Override
    protected void setupParams(GsonRequestBuilder.Params params) {
        super.setupParams(params);
        addParam(params, "uid", GalvalioAccountManager.getInstance().getUserId());
        addParam(params, "identifier", identifier);
    }
}

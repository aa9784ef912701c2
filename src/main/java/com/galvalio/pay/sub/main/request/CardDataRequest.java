package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.main.model.FfpayClassicModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Entries of the pay card page (function row "ffan" and service grid "grid"). supportNfc ("1" /
 * "0") tells the server whether the device can use the NFC card entries.
 */
public class CardDataRequest extends SimpleApiRequest<FfpayClassicModel> {

    private String supportNfc;

    public CardDataRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ocard-xapi/v1/ffan/cardData";
    }

    @Override
    protected Class<FfpayClassicModel> getResponseClass() {
        return FfpayClassicModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "supportNfc", supportNfc);
    }

    public void setSupportNfc(String supportNfc) {
        this.supportNfc = supportNfc;
    }
}

/*
 * Unbinds a card with method code 2. The cardId goes into the URL path rather than the parameters,
 * which carry memberId and a fixed defaultFlag of 1.
 */
package com.galvalio.pay.sub.bankcard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 解绑银行卡
 */
public class UnbindBankCardRequest2 extends SimpleApiRequest<StatusModel> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    private String cardId;

    public UnbindBankCardRequest2() {
        setMethod(2);
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @Override
    protected String getUrl() {
        // setCardId must be called before the URL is built. Otherwise string concatenation makes
        // the path end in "null".
        return getHttpsServerApiUrl() + "/pay/v2/bankCards/" + cardId;
    }

    @Override
    protected Class<StatusModel> getResponseClass() {
        return StatusModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "defaultFlag", 1);
    }
}

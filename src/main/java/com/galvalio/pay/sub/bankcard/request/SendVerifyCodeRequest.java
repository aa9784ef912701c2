/*
 * Asks for a verification code for one card. It sends memberId from getUid and the caller's cardId
 * to /pay/v2/sendVerifyCode, and the reply is parsed as a StatusModel.
 */
package com.galvalio.pay.sub.bankcard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 方法: POST
 */
public class SendVerifyCodeRequest extends SimpleApiRequest<StatusModel> {
    private String cardId;

    /**
     * Uses method code 1 like AuthCardRequest and BankCardBindRequest, but unlike them does not
     * switch risk control on.
     */
    public SendVerifyCodeRequest() {
        setMethod(1);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "cardId", cardId);
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v2/sendVerifyCode";
    }

    @Override
    protected Class<StatusModel> getResponseClass() {
        return StatusModel.class;
    }
}

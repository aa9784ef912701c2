/*
 * Authorizes a bound card using the code sent to its reserved phone. The caller sets cardId and
 * verifyCode, and setParams sends them with memberId taken from getUid to /pay/v2/authCard. The
 * reply is parsed as a BankCardIdModel.
 */
package com.galvalio.pay.sub.bankcard.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.sub.bankcard.model.BankCardIdModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 方法: POST
 */
public class AuthCardRequest extends SimpleApiRequest<BankCardIdModel> {

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * 银行卡ID
     */
    private String cardId;

    /**
     * 银行卡预留手机号收到的验证码
     */
    private String verifyCode;

    /**
     * Uses method code 1 with risk control on, the same setup as BankCardBindRequest.
     * SendVerifyCodeRequest shares the method code but leaves risk control unset.
     */
    public AuthCardRequest() {
        setMethod(1);
        setRiskControlStatus(true);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/pay/v2/authCard";
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "cardId", cardId);
        checkNullAndSet(params, "verifyCode", verifyCode);
    }

    @Override
    protected Class<BankCardIdModel> getResponseClass() {
        return BankCardIdModel.class;
    }
}

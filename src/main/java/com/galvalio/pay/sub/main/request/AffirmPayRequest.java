package com.galvalio.pay.sub.main.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.pay.common.base.AccountRequest;
import com.galvalio.pay.sub.main.model.PayResultFromScanCodeModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * 付款码支付确认: confirms, with the pay password, a payment the merchant started with the user's
 * pay code (authCode).
 */
public class AffirmPayRequest extends AccountRequest<PayResultFromScanCodeModel> {

    private String clientType = "2";
    private String payPwd;
    private String authCode;

    public AffirmPayRequest() {
        setMethod(1);
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * Called right after the request was sent; the response time is counted from here.
     */
    public void onSent() {
        markStart();
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/bcpay/v1/affirmPay";
    }

    @Override
    protected Class<PayResultFromScanCodeModel> getResponseClass() {
        return PayResultFromScanCodeModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        checkNullAndSet(params, "memberId", getUid());
        checkNullAndSet(params, "authCode", authCode);
        checkNullAndSet(params, "payPwd", payPwd);
        checkNullAndSet(params, "FFClientType", clientType);
    }
}

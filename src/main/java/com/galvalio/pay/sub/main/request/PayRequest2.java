package com.galvalio.pay.sub.main.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;
import com.galvalio.pay.framework.crypto.RsaSigner;
import com.galvalio.pay.sub.main.model.PayResultModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Pays the order of the pay dialogs: pay sort 1104 pays from the balance (signed like the balance
 * pay request), any other sort pays with the chosen bank card.
 */
public class PayRequest2 extends SimpleApiRequest<PayResultModel> {

    private static final String PAY_SORT_BALANCE = "1104";
    private static final String CNY = "CNY";
    private static final int PARTNER_ID = 108;

    private String cardId;
    private String billOrderNo;
    private String payPwd;
    private String paySort;
    private String payInstructId;
    private String token;
    private String validateCode;

    public PayRequest2() {
        setRiskControlStatus(true);
        setMethod(1);
    }

    private boolean isBalancePay() {
        return PAY_SORT_BALANCE.equals(paySort);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + (isBalancePay() ? "/pay/v1/balancePay" : "/pay/v1/bankCardPay");
    }

    @Override
    protected Class<PayResultModel> getResponseClass() {
        return PayResultModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        if (isBalancePay()) {
            setBalanceParams(params);
        } else {
            checkNullAndSet(params, "memberId", getUid());
            checkNullAndSet(params, "payPwd", payPwd);
            checkNullAndSet(params, "cardId", cardId);
            checkNullAndSet(params, "payOrderNos", billOrderNo);
            checkNullAndSet(params, "token", token);
            checkNullAndSet(params, "validateCode", validateCode);
            checkNullAndSet(params, "payInstructId", payInstructId);
        }
    }

    /**
     * The signed string has the keys in ascending name order, as the balance pay request builds it.
     */
    private void setBalanceParams(GsonRequestBuilder.Params params) {
        StringBuilder signBuilder = new StringBuilder();

        params.put("currency", CNY);
        signBuilder.append(String.format("currency=%s&", CNY));

        checkNullAndSet(params, "memberId", getUid());
        signBuilder.append(String.format("memberId=%s&", getUid()));

        params.put("partnerId", Integer.toString(PARTNER_ID));
        signBuilder.append(String.format("partnerId=%d&", PARTNER_ID));

        if (!TextUtils.isEmpty(payInstructId)) {
            params.put("payInstructId", payInstructId);
            signBuilder.append(String.format("payInstructId=%s&", payInstructId));
        }

        params.put("payOrderNos", billOrderNo);
        signBuilder.append(String.format("payOrderNos=%s", billOrderNo));

        if (!TextUtils.isEmpty(payPwd)) {
            params.put("payPwd", payPwd);
            signBuilder.append(String.format("&payPwd=%s", payPwd));
        }

        String pwid = getPwid2();
        if (!TextUtils.isEmpty(pwid)) {
            signBuilder.append(String.format("&pwid=%s", pwid));
        }

        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
            signBuilder.append(String.format("&token=%s", token));
        }

        if (!TextUtils.isEmpty(validateCode)) {
            params.put("validateCode", validateCode);
            signBuilder.append(String.format("&validateCode=%s", validateCode));
        }

        params.put("signType", "2");
        params.put("signMsg", RsaSigner.sign(signBuilder.toString(), "RSA_PRIVATE_KEY_PLACEHOLDER"));
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setBillOrderNo(String billOrderNo) {
        this.billOrderNo = billOrderNo;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setPaySort(String paySort) {
        this.paySort = paySort;
    }

    public void setPayInstructId(String payInstructId) {
        this.payInstructId = payInstructId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
